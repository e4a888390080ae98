/*
 * Places visible children top to bottom into equal-width columns, filling each column with a fixed
 * count before moving to the next, and runs right to left in RTL layouts. `onMeasure` fills
 * `columnOffsets` from the available width and padding, measures each child at no more than the
 * column width and sums the heights per column. `onLayout` reads those offsets, so it depends on
 * measure having run first. Both passes walk the children with the same per-column count, so the
 * measured heights match where the children are placed. The column count comes from a styled
 * attribute or from `numColumns`.
 */
package com.veltaren.android.subview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.legacy.R
import timber.log.Timber
import kotlin.math.max

/**
 * A [FrameLayout] that places its visible children in columns of equal width.
 */
class SimpleColumnLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Values below 1 throw. Setting the current value does nothing; any other value replaces both
     * arrays and requests a new layout.
     */
    var numColumns = 1
        set(numColumns) {
            if (numColumns <= 0) throw IllegalArgumentException("Must have at least 1 column, was $numColumns")

            val oldColumns = field
            field = numColumns
            if (oldColumns != numColumns) {
                // The new arrays start zeroed; `onMeasure` fills in the offsets before the next
                // layout reads them.
                columnOffsets = IntArray(numColumns)
                columnHeights = IntArray(numColumns)
                requestLayout()
            }
        }

    private
    var columnOffsets: IntArray

    private
    var columnHeights: IntArray

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.attrIdsEight, defStyleAttr, defStyleRes)

        // This call goes through the setter, so an attribute value below 1 throws here, and the
        // default is 1.
        numColumns = a.getInt(0, 1)

        a.recycle()

        // Allocated here because the setter only allocates arrays when the count differs from its
        // starting value of 1.
        columnOffsets = IntArray(numColumns)
        columnHeights = IntArray(numColumns)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childCount = childCount
        val isLtr = layoutDirection == View.LAYOUT_DIRECTION_LTR
        var childrenVisible = 0
        for (i in 0 until childCount) {
            if (getChildAt(i).visibility != View.GONE) {
                childrenVisible++
            }
        }
        // Example: 7 visible children and 3 columns give 7 / 3 + 1 = 3 per column, so the columns
        // hold 3, 3 and 1.
        val maxHeightsPerColumn = childrenVisible / numColumns + 1

        val paddingTop = paddingTop
        var currentChildHeight = 0
        // In RTL the first children go to the rightmost column and later ones step left.
        var currentColumn = if (isLtr) 0 else numColumns - 1
        var currentY = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val lp = child.layoutParams as FrameLayout.LayoutParams

                val width = child.measuredWidth
                val height = child.measuredHeight
                // The column's left edge, computed in onMeasure, plus this child's left margin.
                val currentX = columnOffsets[currentColumn] + lp.leftMargin

                child.layout(
                    currentX, currentY + lp.topMargin, currentX + width,
                    currentY + (lp.topMargin + height)
                )

                ++currentChildHeight

                currentY += height + lp.topMargin + lp.bottomMargin

                // After the per-column count is reached, the next child starts at the top of the
                // next column.
                if (currentChildHeight >= maxHeightsPerColumn) {
                    currentColumn += if (isLtr) 1 else -1
                    currentY = paddingTop
                    currentChildHeight = 0
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)

        if (widthSpecMode == MeasureSpec.UNSPECIFIED) {
            // An unspecified width is only logged; measuring goes on with whatever size the spec
            // carries.
            Timber.e(UnspecifiedException(), "SimpleColumnLayout does not support wrap_content")
        }

        val pLeft = paddingLeft
        val pRight = paddingRight

        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Integer division. Example: a 1000 px width with 20 px padding on each side and 3 columns
        // gives 320 px columns at offsets 20, 340 and 660.
        val columnWidth = (maxWidth - pLeft - pRight) / numColumns
        val childrenCount = childCount

        for (i in 0 until numColumns) {
            columnOffsets[i] = if (i > 0) columnOffsets[i - 1] + columnWidth else pLeft
            columnHeights[i] = 0
        }

        // AT_MOST lets a child be narrower than its column but never wider.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.AT_MOST)

        val isLtr = layoutDirection == View.LAYOUT_DIRECTION_LTR
        var childrenVisible = 0
        for (i in 0 until childrenCount) {
            if (getChildAt(i).visibility != View.GONE) childrenVisible++
        }
        val maxHeightsPerColumn = childrenVisible / numColumns + 1

        var maxWidthMeasured = 0
        var currentChildHeight = 0
        var currentColumn = if (isLtr) 0 else numColumns - 1
        var combinedState = 0

        for (i in 0 until childrenCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val oldWidth = maxWidthMeasured
                // Margins are subtracted from the column width. Height gets the parent's spec with
                // no used space.
                measureChildWithMargins(child, childWidthMeasureSpec, 0, heightMeasureSpec, 0)
                val lp = child.layoutParams as FrameLayout.LayoutParams
                val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                // The widest child, margins included, becomes the width to report.
                maxWidthMeasured = if (oldWidth < childWidth) childWidth else oldWidth

                // Heights are added in the same column order that onLayout uses, so the tallest
                // column matches what gets laid out.
                columnHeights[currentColumn] += child.measuredHeight + lp.topMargin + lp.bottomMargin

                combinedState = View.combineMeasuredStates(combinedState, child.measuredState)

                if (++currentChildHeight >= maxHeightsPerColumn) {
                    currentColumn += if (isLtr) 1 else -1
                    currentChildHeight = 0
                }
            }
        }

        // Check against our minimum width
        maxWidthMeasured = max(maxWidthMeasured, suggestedMinimumWidth)

        // The reported height is the tallest column plus the top and bottom padding, or just the
        // padding when there are no columns.
        val maxHeightMeasured = paddingTop + paddingBottom + (columnHeights.maxOrNull() ?: 0)

        // Clamps each size to its spec and carries any too-small flags from the children. The
        // height flags are shifted into the height bits.
        setMeasuredDimension(
            View.resolveSizeAndState(
                maxWidthMeasured, widthMeasureSpec,
                combinedState
            ),
            View.resolveSizeAndState(
                max(maxHeightMeasured, suggestedMinimumHeight),
                heightMeasureSpec, combinedState shl View.MEASURED_HEIGHT_STATE_SHIFT
            )
        )
    }

    companion object
}
