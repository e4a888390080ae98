/*
 * SwipeRefreshLayout that tints its refresh spinner with brand_300 when constructed, so instances
 * need no per-layout color setup.
 */
package com.veltaren.android.commonui.view

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.veltaren.android.ufg.R

class UdemySwipeRefreshLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeResources(R.color.brand_300)
    }
}
