/*
 * Keeps the accessibility description of a collapsible text in step with its state. Collapsing or
 * resetting posts a description built from only the first six laid-out lines of textView, retrying
 * on later frames until a layout exists. Expanding describes the full text and, when an
 * accessibility service is on, moves focus to the view. Subclasses supply textView.
 */
package com.veltaren.android.view.clp.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.veltaren.android.core.util.AccessibilityHelper
import com.veltaren.android.ufg.R

abstract class CollapsibleAccessibilityCard : BaseClpCardView {

    abstract val textView: TextView

    private val expandableMinimumLineCount = 6

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    open fun getTextRangeForVisibleText(): String? {
        // Line index 5 is the sixth line, so its end offset covers the first six lines; the method
        // returns null while no layout exists yet.
        val textEndIndex =
            textView.layout?.getLineEnd(expandableMinimumLineCount - 1) ?: return null
        // The end is clamped to the text length. For example, a 10-character text whose line end is
        // 12 yields all 10 characters.
        val totalTextSize = textView.text.length
        val textRange = if (textEndIndex > totalTextSize) {
            totalTextSize
        } else {
            textEndIndex
        }
        return textView.text.subSequence(0, textRange).toString()
    }

    /**
     * Final so that every subclass posts the collapsed description before the base resets the
     * button.
     */
    final override fun resetMoreButton() {
        postCollapsedDescription()
        super.resetMoreButton()
    }

    override fun collapse() {
        postCollapsedDescription()
        super.collapse()
    }

    override fun expand() {
        updateContentDescription()
        super.expand()
    }

    fun updateContentDescription() {
        textView.contentDescription = textView.text
        if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
            val jumpToTop = false
            AccessibilityHelper.focusAccessibilityView(textView, jumpToTop)
        }
    }

    fun postCollapsedDescription() {
        // Retries until the text has been laid out, then describes only the visible lines
        textView.post {
            getTextRangeForVisibleText()?.let { text ->
                textView.contentDescription = context.getString(R.string.collapsible_content_description, text)
            } ?: postCollapsedDescription()
        }
    }
}
