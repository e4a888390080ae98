package com.veltaren.android.commonui.view

import android.graphics.Rect

/**
 * A view that wants to know how much of it is on screen, e.g. to report a price once it was seen.
 */
interface VisibilityAwareChild {
    /**
     * Checks this view against [parentRect], the part of its parent visible on screen.
     */
    fun checkVisibility(parentRect: Rect): Boolean
}
