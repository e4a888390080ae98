/*
 * Horizontal staggered-grid carousel that keeps its row count, item spacing and scroll position
 * across changes. Spacing is applied through one replaceable item decoration. The layout manager's
 * state is captured on detach and reapplied on the next attach. While that state is waiting to be
 * reapplied, it is also written into the saved instance state.
 */
package com.veltaren.android.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.veltaren.android.commonui.featured.DynamicWidthCarousel

class CategoriesCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : DynamicWidthCarousel(context, attrs, defStyle) {
    /**
     * Changing this also updates an existing staggered layout manager, so the row count changes
     * without building a new one.
     */
    var spanCount = 2
        set(value) {
            field = value
            (layoutManager as? StaggeredGridLayoutManager)?.spanCount = value
        }
    private var offsetDecoration: StaggeredGridItemOffsetDecoration? = null
    var state: Parcelable? = null

    override fun createLayoutManager(): LayoutManager {
        return StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
    }

    override fun setItemSpacingPx(spacingPx: Int) {
        // The previous decoration is always removed first, so setting 8 and then 0 leaves no
        // offsets instead of stacking two decorations.
        offsetDecoration?.let { decoration -> removeItemDecoration(decoration) }
        if (spacingPx > 0) {
            offsetDecoration = StaggeredGridItemOffsetDecoration(spacingPx).also { decoration ->
                addItemDecoration(decoration)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        state?.let { parcelable ->
            layoutManager?.onRestoreInstanceState(parcelable)
            state = null
        }
    }

    override fun onDetachedFromWindow() {
        state = layoutManager?.onSaveInstanceState()
        super.onDetachedFromWindow()
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState().apply {
            // Only a state captured at detach and not yet restored is written in; reflection sets
            // it as the layout field of the superclass's saved state.
            state?.let {
                // mLayoutState is package-private in RecyclerView.SavedState.
                RecyclerView.SavedState::class.java.getDeclaredField("mLayoutState")
                    .apply { isAccessible = true }.set(this, it)
            }
        }
    }

    companion object
}
