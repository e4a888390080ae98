/*
 * Binds a show-more row. A title view takes its text, maximum lines and start padding from
 * variables. An action view takes its click listener and its text, given as a string resource id.
 * setVariable stores each of five variables, sets its dirty bit and requests a rebind;
 * executeBindings clears the bits under the lock and updates only the matching views. Nothing
 * observable is registered, so onFieldChange never reports a change.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

/**
 * Slots 1 and 2 go to the base class as text views; slot 0, the root ConstraintLayout, is only
 * untagged in init.
 */
open class ViewHolderBadgeShowMoreBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : ViewHolderBadgeShowMoreBinding(component, view, bindings[1] as TextView, bindings[2] as TextView) {
    // Bits 0-4 mark changed variables, bit 5 requests a full rebind.
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Uses four slots, with show_more_wrapper mapped as an id-only view in slot 3.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

    init {
        titleView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        actionView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bits: maxLines 0x1, showMoreText 0x2, isTablet 0x4, showMoreClickListener 0x8, description
     * 0x10. Unlike the others, the showMoreText value is cast to a non-null Int, so it must not be
     * null.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.maxLines == variableId) {
            count = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.maxLines)
            requestRebind()
        } else if (BR.showMoreText == variableId) {
            style = variable as Int
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.showMoreText)
            requestRebind()
        } else if (BR.isTablet == variableId) {
            visible = variable as Boolean?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.isTablet)
            requestRebind()
        } else if (BR.showMoreClickListener == variableId) {
            clickListener = variable as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(BR.showMoreClickListener)
            requestRebind()
        } else {
            if (BR.description != variableId) {
                return false
            }
            label = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(BR.description)
            requestRebind()
        }
        return true
    }

    public final override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val pending = mDirtyFlags
            mDirtyFlags = 0L
            pending
        }
        val viewHolderBadgeShowMoreCount = count
        val viewHolderBadgeShowMoreStyle = style
        val viewHolderBadgeShowMoreVisible = visible
        val viewHolderBadgeShowMoreClickListener = clickListener
        val viewHolderBadgeShowMoreLabel = label
        // safeUnbox turns a null count into 0, which is then passed to setMaxLines.
        val maxLines = if ((dirtyFlags and 0x21L) != 0L) ViewDataBinding.safeUnbox(viewHolderBadgeShowMoreCount) else 0
        val lhs: Long = dirtyFlags and 0x24L
        var titleViewPadding = 0f
        // Worked example: isTablet true unboxes to expanded and gives the 16 padding dimension;
        // false or null gives the 0 dimension.
        if (lhs != 0L) {
            val expanded = ViewDataBinding.safeUnbox(viewHolderBadgeShowMoreVisible)
            if (lhs != 0L) {
                dirtyFlags = dirtyFlags or (if (expanded) 0x80L else 0x40L)
            }
            titleViewPadding = if (expanded) {
                titleView.resources.getDimension(R.dimen.common_side_padding_16)
            } else {
                titleView.resources.getDimension(R.dimen.common_side_padding_0)
            }
        }
        // 0x28 rebinds the click listener and 0x30 the title text. Each mask includes bit 5, so a
        // full rebind applies every value.
        val lhs1: Long = dirtyFlags and 0x28L
        val lhs2: Long = dirtyFlags and 0x30L
        if ((dirtyFlags and 0x21L) != 0L) {
            titleView.setMaxLines(maxLines)
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            ViewBindingAdapter.setPaddingStart(titleView, titleViewPadding)
        }
        if (lhs2 != 0L) {
            TextViewBindingAdapter.setText(titleView, viewHolderBadgeShowMoreLabel)
        }
        if (lhs1 != 0L) {
            actionView.setOnClickListener(viewHolderBadgeShowMoreClickListener)
        }
        // The showMoreText value is a string resource id, resolved against the action view's
        // context on each change.
        if ((dirtyFlags and 0x22L) != 0L) {
            actionView.text = actionView.context.getString(viewHolderBadgeShowMoreStyle)
        }
    }

    /**
     * Gives the wrapper view slot 3 during mapping.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.show_more_wrapper, 3)
        }
    }
}
