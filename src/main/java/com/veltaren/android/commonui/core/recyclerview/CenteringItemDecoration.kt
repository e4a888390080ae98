/*
 * Centers RecyclerView content within a maximum width read from a dimension resource, or does
 * nothing when that resource's raw data is -1. Each call resets the offsets and then computes half
 * the gap between the display width and that dimension. A nested RecyclerView gets this as extra
 * start padding, and any other view gets it as equal left and right offsets unless it is tagged to
 * ignore centering.
 */
package com.veltaren.android.commonui.core.recyclerview

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltaren.android.ufg.R
import timber.log.Timber

class CenteringItemDecoration(
    private val dimenRes: Int = R.dimen.max_content_width,
    private val skipCheckWorkaround: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Reused on every call rather than allocated per item.
     */
    private val typedValue = TypedValue()

    // The display metrics check runs only once, and not at all with skipCheckWorkaround
    private var pendingDisplayCheck = true

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = 0
        outRect.top = 0
        outRect.right = 0
        outRect.bottom = 0

        // No centering when the dimension's data is -1
        val resources = view.resources
        resources.getValue(dimenRes, typedValue, true)
        if (typedValue.data == -1) {
            return
        }

        if (!skipCheckWorkaround && pendingDisplayCheck) {
            // Check display metrics compared to parent width
            if (parent.width < parent.context.resources.displayMetrics.widthPixels) {
                // Offsets are measured from the display width, so a parent narrower than the
                // display would be pushed too far.
                Timber.e(IllegalStateException("Using DisplayMetrics for centering, but may not be accurate for this RecyclerView!"))
            }
            pendingDisplayCheck = false
        }

        val screenWidth = view.context.resources.displayMetrics.widthPixels
        val contentWidth = view.resources.getDimensionPixelSize(dimenRes)
        // Example: a 1200 px display and 800 px content give 200 px per side. Content wider than
        // the display gives a negative offset.
        val sideOffset = (screenWidth - contentWidth) / 2
        if (view is RecyclerView) {
            // The first-seen paddings are cached in view tags, so repeated layout passes add the
            // offset to them instead of stacking it.
            val paddingStart = (view.getTag(R.id.padding_start) ?: view.paddingStart.also { view.setTag(R.id.padding_start, it) }) as Int
            val paddingEnd = (view.getTag(R.id.padding_end) ?: view.paddingEnd.also { view.setTag(R.id.padding_end, it) }) as Int
            view.setPaddingRelative(paddingStart + sideOffset, view.paddingTop, paddingEnd, view.paddingBottom)
        } else {
            if (view.getTag(R.id.tag_ignore_centering) == null) {
                outRect.left = sideOffset
                outRect.right = sideOffset
            }
        }
    }
}
