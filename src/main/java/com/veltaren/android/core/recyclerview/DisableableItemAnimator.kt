package com.veltaren.android.core.recyclerview

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Simply allows you to control whether [DefaultItemAnimator] actually animates certain
 * types of changes.
 */
class DisableableItemAnimator(animateChange: Boolean = false, animateMove: Boolean = false) : DefaultItemAnimator() {
    private val changeAnimationsEnabled = animateChange
    private val moveAnimationsEnabled = animateMove

    init {
        // When false, RecyclerView may rebind the same holder for a changed item instead of
        // supplying a separate new one.
        supportsChangeAnimations = animateChange
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder,
                               preInfo: RecyclerView.ItemAnimator.ItemHolderInfo, postInfo: RecyclerView.ItemAnimator.ItemHolderInfo): Boolean {

        return if (changeAnimationsEnabled)
            super.animateChange(oldHolder, newHolder, preInfo, postInfo)
        else {
            // Report the change finished right away, once per holder, so RecyclerView makes the
            // holder recyclable again; with change animations off, old and new are often the same.
            dispatchChangeFinished(oldHolder, true)
            if (newHolder !== oldHolder) dispatchChangeFinished(newHolder, false)
            false
        }

    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        return if (moveAnimationsEnabled)
            super.animateMove(holder, fromX, fromY, toX, toY)
        else {
            // Report the move finished right away so RecyclerView does not keep waiting on this
            // holder.
            dispatchMoveFinished(holder)
            // False means no animation was scheduled for this move.
            false
        }

    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, holder: RecyclerView.ViewHolder?,
                               fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {

        return if (changeAnimationsEnabled)
            super.animateChange(oldHolder, holder, fromLeft, fromTop, toLeft, toTop)
        else
            false

    }
}
