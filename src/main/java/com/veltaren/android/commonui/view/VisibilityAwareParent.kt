package com.veltaren.android.commonui.view

/**
 * A scrolling view that tells its registered [VisibilityAwareChild]ren when they may have come
 * into view.
 */
interface VisibilityAwareParent {
    fun addVisibilityChild(child: VisibilityAwareChild)

    fun removeVisibilityChild(child: VisibilityAwareChild)
}
