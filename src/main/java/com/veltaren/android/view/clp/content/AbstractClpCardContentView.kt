/*
 * Base for card content views that start at match-parent width and wrap-content height and keep an
 * expanded and a collapsed height for the card to switch between.
 */
package com.veltaren.android.view.clp.content

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class AbstractClpCardContentView : FrameLayout {

    constructor(context: Context) : super(context) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    var expandedHeight: Int = 0

    open var collapsedHeight: Int = 0
        set(value) {
            // expandedHeight stays 0 until measured. Until then a new collapsedHeight is only
            // stored, and it is applied to the layout height only once expandedHeight is positive.
            if (expandedHeight > 0) {
                layoutParams?.height = value
            }
            field = value
            requestLayout()
        }
}
