/*
 * Two flags, isTop and isBottom, describing a scroll position.
 */
package com.veltaren.android.commonui.compose

data class ScrollContext(
    val isTop: Boolean,
    val isBottom: Boolean,
)
