/*
 * Draws a course badge as left, middle and right background pieces around a text label, coloured
 * by badge family. Setting text, type or the enabled flag recomputes visibility each time. The
 * badge shows only when text is present, the type is a known family and display is enabled. The
 * family sets one tint shared by all background drawables. The floating option swaps the left
 * piece for a separate drawable that reuses that tint.
 */
package com.veltaren.android.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.veltaren.android.data.model.Course
import com.veltaren.android.legacy.R.styleable
import com.veltaren.android.ufg.R

class CourseBadgeView : LinearLayout {
    private lateinit var badgeLeft: View
    private lateinit var badgeMiddle: FrameLayout
    private lateinit var badgeRight: View
    private lateinit var badgeText: TextView
    var text: String? = null
        set(value) {
            field = value
            badgeText.text = value
            updateVisibility()
        }
    var type: String? = null
        set(value) {
            // Known families tint every background piece and set the text colour; for example
            // "new" gives teal_300 pieces with teal_500 text. Any other value, including null, is
            // stored as null, hides the badge and keeps the previous colours.
            var typeFound = true
            when (value) {
                "bestseller" -> applyColors(R.color.yellow_300, R.color.yellow_500)
                "hot_and_new" -> applyColors(R.color.brand_300, R.color.brand_500)
                "new" -> applyColors(R.color.teal_300, R.color.teal_500)
                "top_rated" -> applyColors(R.color.orange_300, R.color.orange_500)
                else -> typeFound = false
            }
            field = if (typeFound) value else null
            updateVisibility()
        }
    /**
     * Holds the current family colour; it stays 0 until a known type is set, and setFloating
     * reuses it for the swapped left piece.
     */
    private var tintColor = 0
    private var enabled = true

    private var leftBackground: Drawable? = null
    private var floatingLeftBackground: Drawable? = null
    private var middleBackground: Drawable? = null
    private var rightBackground: Drawable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The layout is inflated and the children looked up before the styled attributes are read,
        // because the text setter writes to the label view.
        LayoutInflater.from(context).inflate(R.layout.bestseller_badge_layout, this, true)

        orientation = HORIZONTAL
        badgeLeft = findViewById<View>(R.id.badge_left)!!
        badgeMiddle = findViewById<FrameLayout>(R.id.badge_middle)!!
        badgeRight = findViewById<View>(R.id.badge_right)!!
        badgeText = findViewById<TextView>(R.id.badge_text)!!

        ContextCompat.getDrawable(context, R.drawable.best_seller_middle_orange).also { leftBackground = it }
        ContextCompat.getDrawable(context, R.drawable.best_seller_left_orange).also { floatingLeftBackground = it }
        ContextCompat.getDrawable(context, R.drawable.best_seller_middle_orange).also { middleBackground = it }
        ContextCompat.getDrawable(context, R.drawable.best_seller_right_orange).also { rightBackground = it }

        // Each drawable is mutated so that tinting it changes only this badge and not other users
        // of the same drawable resource.
        leftBackground?.mutate()
        floatingLeftBackground?.mutate()
        middleBackground?.mutate()
        rightBackground?.mutate()
        badgeLeft.background = leftBackground
        badgeMiddle.background = middleBackground
        badgeRight.background = rightBackground

        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                styleable.attrIdsThree,
                0, 0
            ).apply {
                try {
                    // Attribute index 2 is the floating flag, default false, and index 1 is the
                    // label text; the array is recycled even if reading throws.
                    setFloating(getBoolean(2, false))
                    text = getString(1)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun applyColors(backgroundColorRes: Int, textColorRes: Int) {
        tintColor = ContextCompat.getColor(context, backgroundColorRes)
        badgeText.setTextColor(ContextCompat.getColor(context, textColorRes))
        leftBackground?.setTint(tintColor)
        floatingLeftBackground?.setTint(tintColor)
        middleBackground?.setTint(tintColor)
        rightBackground?.setTint(tintColor)
    }

    private fun updateVisibility() {
        isVisible = text != null && type != null && enabled
    }

    fun setBadgeDisplayEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateVisibility()
    }

    fun setCourse(course: Course?) {
        // A null course clears both text and type, which hides the badge.
        text = course?.let { course.badgeText }
        type = course?.let { course.badgeFamily }
        updateVisibility()
    }

    fun setFloating(floating: Boolean) {
        badgeLeft.background = if (floating) floatingLeftBackground else leftBackground
        badgeLeft.background.setTint(tintColor)
    }

    companion object
}
