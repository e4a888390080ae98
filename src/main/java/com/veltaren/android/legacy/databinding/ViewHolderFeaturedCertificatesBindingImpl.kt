/*
 * Binds the featured-certificates view holder through the data binding library. setVariable stores
 * isFull into expanded and stores the two click listeners, sets one bit in dirtyFlags for each,
 * and requests a rebind. executeBindings then reads and clears those bits under a lock and updates
 * only the views they cover. The expanded value picks the title string, the root's top padding and
 * margins, and the action button's minimum height, and is passed to setGone for the description
 * and image views.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import kotlin.math.roundToInt

/**
 * Built only through the secondary constructor, where mapBindings fills a six-slot array. Slot 0
 * is the root ConstraintLayout, slot 5 comes from sViewsWithIds, and the other slots supply the
 * base binding's views by index.
 */
class ViewHolderFeaturedCertificatesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewHolderFeaturedCertificatesBinding(bindingComponent, root, bindings[3] as TextView, bindings[2] as TextView, bindings[1] as ImageView, bindings[4] as MaterialButton) {
    val rootLayout: ConstraintLayout

    /**
     * One bit per input: 0x1 expanded, 0x2 secondClickListener, 0x4 firstClickListener, and 0x8
     * for a full rebind.
     */
    var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    init {
        // certificate_image is only type-checked, it has no field
        bindings[5] as ImageView
        titleView.tag = null
        descriptionView.tag = null
        imageView.tag = null
        actionButton.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null

        root.setTag(R.id.dataBinding, this)
        // Replaces the starting -1 with only the full-rebind bit 0x8. Every mask in
        // executeBindings includes 0x8, so the first pass sets every view.
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        kotlin.synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        kotlin.synchronized(this) { dirtyFlags = 0x8L }
        requestRebind()
    }

    /**
     * Returns false for any field, so a rebind comes only from setVariable or invalidateAll.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.isFull == variableId) {
            expanded = variable as Boolean?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            notifyPropertyChanged(BR.isFull)
            requestRebind()
        } else if (BR.closeClickListener == variableId) {
            secondClickListener = variable as View.OnClickListener?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            notifyPropertyChanged(BR.closeClickListener)
            requestRebind()
        } else if (BR.exploreClickListener == variableId) {
            firstClickListener = variable as View.OnClickListener?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            notifyPropertyChanged(BR.exploreClickListener)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies and clears the bits in one locked step. A setVariable call during this pass then
        // sets a fresh bit for the next pass instead of being lost.
        kotlin.synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val Expanded = expanded
        val SecondClickListener = secondClickListener
        val FirstClickListener = firstClickListener
        var IsExpanded = false
        var firstClickDeprecationTitle: String? = null
        var clickRootTopBottomPadding = 0f
        var clickRootStartEndPadding = 0f
        var buttonBottomMargin = 0f
        if (dirtyFlags and 0x9L != 0L) {
            // safeUnbox turns a null expanded into false, so a missing value gives the collapsed
            // layout.
            IsExpanded = ViewDataBinding.safeUnbox(Expanded)
            if (dirtyFlags and 0x9L != 0L) {
                dirtyFlags = if (IsExpanded) dirtyFlags or 0x20L or 0x80L or 0x200L or 0x800L else dirtyFlags or 0x10L or 0x40L or 0x100L or 0x400L
            }
            firstClickDeprecationTitle = titleView.resources.getString(if (IsExpanded) R.string.certificate_preparation_description else R.string.certificate_preparation_description_short)
            // Example with isFull true: top padding comes from common_side_padding_8, the margins
            // from common_side_padding_16 and the minimum height from common_side_padding_48. With
            // false, these come from the 16, 0 and 36 dimensions.
            clickRootTopBottomPadding = if (IsExpanded) {
                rootLayout.resources.getDimension(R.dimen.common_side_padding_8)
            } else {
                rootLayout.resources.getDimension(R.dimen.common_side_padding_16)
            }
            clickRootStartEndPadding = if (IsExpanded) {
                rootLayout.resources.getDimension(R.dimen.common_side_padding_16)
            } else {
                rootLayout.resources.getDimension(R.dimen.common_side_padding_0)
            }
            buttonBottomMargin = actionButton.resources.getDimension(if (IsExpanded) R.dimen.common_side_padding_48 else R.dimen.common_side_padding_36)
        }
        if (dirtyFlags and 0x9L != 0L) {
            TextViewBindingAdapter.setText(titleView, firstClickDeprecationTitle)
            descriptionView.setGone(IsExpanded)
            imageView.setGone(IsExpanded)
            // getDimension returns pixels as a Float, so the value is rounded; for example, 72.4f
            // gives a minimum height of 72.
            actionButton.minimumHeight = buttonBottomMargin.roundToInt()
            ViewBindingAdapter.setPaddingTop(rootLayout, clickRootTopBottomPadding)
            // The cast needs the root's params to be MarginLayoutParams. The same rounded value
            // goes to all four sides, and assigning the params back makes the new margins take
            // effect.
            val layoutParams = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            val iClickRootStartEndMargin = clickRootStartEndPadding.roundToInt()
            layoutParams.setMargins(iClickRootStartEndMargin, iClickRootStartEndMargin, iClickRootStartEndMargin, iClickRootStartEndMargin)
            rootLayout.layoutParams = layoutParams
        }
        // Masks 0xa and 0xc pair each listener bit with the full-rebind bit. secondClickListener
        // goes to imageView and firstClickListener goes to actionButton, and a null listener
        // removes the old one.
        if (dirtyFlags and 0xaL != 0L) {
            this.imageView.setOnClickListener(SecondClickListener)
        }
        if (dirtyFlags and 0xcL != 0L) {
            this.actionButton.setOnClickListener(FirstClickListener)
        }
    }

    companion object {

        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.certificate_image, 5)
        }
    }
}
