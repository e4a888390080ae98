/*
 * Binds a learning path row: a title, a length line built from PathContentLength, and a click
 * listener on the root layout. setVariable stores each of the three variables, sets its own dirty
 * bit and requests a rebind. executeBindings clears the bits under the lock and updates only the
 * views those bits touch. No observables are registered, so onFieldChange never reports a change.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.graphql.PathContentLength
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

/**
 * Slots 2 and 1 go to the base class as TextViews; slot 0 is kept as rootLayout in init.
 */
open class ViewHolderBadgeRelatedPathBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : ViewHolderBadgeRelatedPathBinding(view, bindings[2] as TextView, bindings[1] as TextView, component) {
    // Bits 0-2 mark changed variables, bit 3 requests a full rebind.
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val rootLayout: ConstraintLayout

    /**
     * Uses four slots: the root, two text views, and the id-only view listed in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds))

    init {
        titleText.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        countText.setTag(null)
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
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Bits: clickListener 0x1, contentLength 0x2, learningPathName 0x4. An unknown id returns
     * false without touching the flags.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.clickListener == variableId) {
            mClickListener = variable as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()
        } else if (BR.contentLength == variableId) {
            mContentLength = variable as PathContentLength?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.contentLength)
            requestRebind()
        } else {
            if (BR.learningPathName != variableId) {
                return false
            }
            mPathTitle = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.learningPathName)
            requestRebind()
        }
        return true
    }

    public final override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val pending = mDirtyFlags
            mDirtyFlags = 0L
            pending
        }
        val clickListener = mClickListener
        val contentLength = mContentLength
        val pathTitle = mPathTitle
        // 0x9 rebinds the click listener, 0xa the length text and 0xc the title. Each mask
        // includes bit 3, so a full rebind touches all three.
        val lhs: Long = dirtyFlags and 0x9L
        val lhs1: Long = dirtyFlags and 0xaL
        var curatedText: String? = null
        if (lhs1 != 0L) {
            var contentLengthHours = 0
            var contentLengthMinutes = 0
            // A null contentLength formats as 0 hours and 0 minutes.
            if (contentLength != null) {
                contentLengthHours = contentLength.hours
                contentLengthMinutes = contentLength.minutes
            }
            curatedText = titleText.resources.getString(R.string.curated_by_udemy, contentLengthHours, contentLengthMinutes)
        }
        val lhs2: Long = dirtyFlags and 0xcL
        if (lhs1 != 0L) {
            TextViewBindingAdapter.setText(countText, curatedText)
            val context = titleText.context
            val lengthText: String
            // Worked example: hours 2 and minutes 0 pick the hours-only string with 2. Hours 0 and
            // minutes 45 pick the minutes-only string. Hours 1 and minutes 30 pick the combined
            // string. Hours 0 with minutes 0 still takes the minutes-only branch with 0. A null
            // length uses the unformatted string.
            if (contentLength == null) {
                lengthText = context.getString(R.string.curated_by_udemy)
            } else {
                val minutes = contentLength.minutes
                val hours = contentLength.hours
                lengthText = if (hours == 0) {
                    context.getString(R.string.curated_by_udemy_mins, minutes)
                } else if (minutes == 0) {
                    context.getString(R.string.curated_by_udemy_hours, hours)
                } else {
                    context.getString(R.string.curated_by_udemy_hours_mins, hours, minutes)
                }
            }
            // This runs after the setText above, so countText ends up showing lengthText.
            countText.text = lengthText
        }
        if (lhs != 0L) {
            rootLayout.setOnClickListener(clickListener)
        }
        if (lhs2 != 0L) {
            TextViewBindingAdapter.setText(titleText, pathTitle)
        }
    }

    /**
     * Gives the avatar view slot 3 during mapping, although no binding expression uses it.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.related_path_avatar, 3)
        }
    }
}
