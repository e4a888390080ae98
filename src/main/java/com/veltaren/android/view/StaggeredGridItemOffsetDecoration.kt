package com.veltaren.android.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a staggered grid: half the spacing on every side of each item, so
 * neighbouring items end up the full spacing apart.
 */
class StaggeredGridItemOffsetDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacingPx / 2
        outRect.set(half, half, spacingPx - half, spacingPx - half)
    }
}
