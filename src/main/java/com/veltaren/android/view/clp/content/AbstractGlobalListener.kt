/*
 * Runs once, removing itself on the first layout pass. It records the content view's measured
 * height as expandedHeight, then shrinks the view to collapsedHeight.
 */
package com.veltaren.android.view.clp.content

import android.view.ViewTreeObserver

class AbstractGlobalListener(private val contentView: AbstractClpCardContentView)
    : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        contentView.apply {
            viewTreeObserver.removeOnGlobalLayoutListener(this@AbstractGlobalListener)
            val layoutParams = layoutParams
            expandedHeight = measuredHeight
            layoutParams.height = collapsedHeight
            setLayoutParams(layoutParams)
        }
    }
}
