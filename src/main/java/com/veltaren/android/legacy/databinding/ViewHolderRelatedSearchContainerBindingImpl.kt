/*
 * Rebuilds a row of pill views inside a ConstraintLayout from a list of related search items. Each
 * pill is registered with a Flow helper that lays them out. Setting the listener (bit 1) or the
 * list (bit 2) requests a rebind, and invalidateAll sets bit 4. Any of these makes executeBindings
 * discard the previous pills and inflate one generic_pill binding per item. Both variables are
 * force-unwrapped during that pass, so each must be non-null by the time it runs.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.veltaren.android.search.OnRelatedSearchResultItemClickListener
import com.veltaren.android.search.RelatedSearchResultItem
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

open class ViewHolderRelatedSearchContainerBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewHolderRelatedSearchContainerBinding(bindingComponent, root) {

    // dirty flags of the bound variables
    var mDirtyFlags = -1L
    val mboundView0: ConstraintLayout

    /**
     * sViewsWithIds places the Flow, found by its id, at index 1, next to the root at index 0.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds))

    init {
        bindings[1] as Flow
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val clickListener = mClickListener
        val items = mItems
        if ((dirtyFlags and 7L) != 0L) {
            val view = mboundView0
            val relatedSearchItems = items!!
            val listener = clickListener!!
            val inflater = LayoutInflater.from(view.context)
            val helper: ConstraintHelper = view.findViewById<Flow>(R.id.flow)!!
            // keep the flow helper, drop the previously added pills
            if (view.childCount > 1) {
                for (i in 1 until view.childCount) helper.removeView(view.getChildAt(i))
                view.removeViews(1, view.childCount - 1)
            }
            for (item in relatedSearchItems) {
                val pill: GenericPillBinding =
                    DataBindingUtil.inflate(inflater, R.layout.generic_pill, null, false, null)
                // The Flow tracks its members by view id, so each pill gets a fresh unique id
                // before it is added.
                val generateViewId = View.generateViewId()
                pill.root.id = generateViewId
                pill.setLabel(item.phrase)
                // The lambda captures this item, so each pill reports its own item to the
                // listener.
                pill.setClickListener { listener.onRelatedSearchResultItemClicked(item) }
                // Applies the label and listener now instead of on the next frame.
                pill.executePendingBindings()
                val pillRoot = pill.root
                view.addView(pillRoot)
                // Adding to the helper registers the pill's id among the Flow's references.
                helper.addView(pillRoot)
            }
        }
    }

    final override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The list cast is unchecked, so element types are not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.clickListener == variableId) {
            mClickListener = variable as OnRelatedSearchResultItemClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()
        } else {
            if (BR.relatedSearches != variableId) {
                return false
            }
            mItems = variable as List<RelatedSearchResultItem>?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(BR.relatedSearches)
            requestRebind()
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.flow, 1)
        }
    }
}
