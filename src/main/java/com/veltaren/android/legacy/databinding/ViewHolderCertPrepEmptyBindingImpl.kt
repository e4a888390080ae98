/*
 * Binds a title, a subtitle and a flag that controls the root's height onto a row whose root is a
 * ConstraintLayout. setVariable stores each value, sets its bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears the bits under the same lock and updates only the
 * views whose bits are set. Bit 1 is the title, 2 the flag, 4 the subtitle, and 8 is the
 * full-rebind bit that every update mask includes.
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
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

class ViewHolderCertPrepEmptyBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ViewHolderCertPrepEmptyBinding(view, (bindings[2] as TextView), (bindings[1] as TextView), component) {
    /**
     * Every bit is set at first, but the init block's invalidateAll replaces the value with the
     * full-rebind bit 8. The field is only read and written inside synchronized(this).
     */
    var dirtyFlags:Long = -1L
    val rootLayout:ConstraintLayout

    /**
     * mapBindings fills four slots, and viewIndexMap puts the view with id header_image in slot 3.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, ViewHolderCertPrepEmptyBindingImpl.viewIndexMap))

    init {
        // The header image is mapped but has no bound values.
        val headerImage = bindings[3] as ImageView
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.subtitleView.setTag(null)
        this.titleView.setTag(null)
        // Storing the binding on the root view lets it be found again from that view.
        // invalidateAll then schedules the first full pass.
        view.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun executeBindings() {
        // Copying and clearing the bits in one locked step means a setter that runs after this
        // point sets fresh bits for the next pass rather than having them wiped.
        val dirty:Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }

        val titleText = this.titleText
        val showEmpty = this.showEmpty
        val subtitleText = this.subtitleText
        // Example: after only setVariable(BR.title), dirty is 1. Then 1 and 9 is 1, so the title
        // is set, while 1 and 10 is 0, so the height is left alone.
        val titleDirty:Long = dirty and 9L
        // Mask 10 is the flag bit 2 or the full bit 8. safeUnbox turns a null flag into false, so
        // a null flag gives WRAP_CONTENT.
        val showEmptyDirty:Long = dirty and 10L
        val matchParent:Boolean
        if(showEmptyDirty == 0L) {
            matchParent = false
        }
        else {
            matchParent = ViewDataBinding.safeUnbox(showEmpty)
        }

        val subtitleDirty:Long = dirty and 12L

        if(showEmptyDirty != 0L) {
            // Only the height field of the existing layout params is changed: a true flag gives
            // MATCH_PARENT.
            val layoutParams = this.rootLayout.layoutParams
            val height:Int
            if(matchParent) {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            else {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            layoutParams.height = height
        }

        if(subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText)
        }

        if(titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText)
        }
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            return if(this.dirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }

        this.requestRebind()
    }

    /**
     * Returns false for every field id, so only setVariable and invalidateAll schedule rebinds
     * here.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int):Boolean {
        return false
    }

    /**
     * Returns true for the three known ids. Any other id returns false and leaves the flags
     * untouched.
     */
    override fun setVariable(variableId:Int, value:Any?):Boolean {
        if(BR.title == variableId) {
            this.titleText = value as String?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }

            this.notifyPropertyChanged(BR.title)
            this.requestRebind()
            return true
        }

        if(BR.fullScreen == variableId) {
            this.showEmpty = value as Boolean?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }

            this.notifyPropertyChanged(BR.fullScreen)
            this.requestRebind()
            return true
        }

        if(BR.message == variableId) {
            this.subtitleText = value as String?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4L
            }

            this.notifyPropertyChanged(BR.message)
            this.requestRebind()
            return true
        }

        return false
    }

    companion object {
        @JvmField
        val viewIndexMap:SparseIntArray = SparseIntArray()
        init {
            viewIndexMap.put(R.id.header_image, 3)
        }
    }
}
