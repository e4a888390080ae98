/*
 * Binds a title, an image resource id and a description into the two text views and the image view
 * of one onboarding page. setVariable stores a value, ORs its bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those flags under the lock and updates only the
 * views whose own bit, or the everything bit, is set. The constructor maps the layout views,
 * clears their tags, registers itself on the root and calls invalidateAll, so the first pass
 * writes every view. Every read and write of mDirtyFlags goes through synchronized(this).
 */
package com.veltaren.android.commonui.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

open class OnboardingViewPagerItemBindingImpl : OnboardingViewPagerItemBinding {

    final override fun executeBindings() {
        var titleFlags: Long = 0
        // Taking the flags and zeroing them in one locked step means a setVariable that lands
        // during this pass sets its bit for the next pass instead of being lost.
        synchronized(this) {
            titleFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = mTitle
        val position = mPosition
        val description = mDescription

        // bit 0: title, bit 1: position, bit 2: description, bit 3: everything
        val dirtyFlagsForTitle = titleFlags and 0x9L
        // Example: after only setVariable(BR.title) the flags are 0x1, so the title mask gives 0x1
        // and the title updates, while 0xa and 0xc give 0 and the image and description are
        // skipped.
        val dirtyFlagsForImage = titleFlags and 0xaL
        val dirtyFlagsForDescription = titleFlags and 0xcL

        if (dirtyFlagsForDescription != 0L) {
            TextViewBindingAdapter.setText(descriptionView, description)
        }
        if (dirtyFlagsForImage != 0L) {
            // a resource id of 0 leaves the current image untouched
            if (position != 0) image.setImageResource(position)
        }
        if (dirtyFlagsForTitle != 0L) {
            TextViewBindingAdapter.setText(titleView, title)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * This overwrites rather than ORs, leaving only bit 3 set; every mask in executeBindings
     * includes 0x8, so the next pass rewrites all three views.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, hChangedBinding: Any?, fieldId: Int): Boolean {
        return false
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    var mDirtyFlags = -0x1L


    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent,
        root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )


    private constructor(
                        bindingComponent: DataBindingComponent?,
                        root: View,
                        bindings: Array<Any?>
    ) : super(bindingComponent, root
            , bindings[3] as TextView
            , bindings[1] as ImageView
            ,bindings[2] as TextView
    ) {

        this.titleView!!.setTag(null)
        this.image!!.setTag(null)
        val rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        this.descriptionView!!.setTag(null)
        // Tagging the root with this binding lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }


    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.title == variableId) {

            mTitle=(variable as String?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.title)
            requestRebind()

        } else if (128 == variableId) {

            // The non-null cast throws if variable is null.
            mPosition=(variable as Int)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(128)
            requestRebind()

        } else if (BR.description == variableId) {

            mDescription=(variable as String?)
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.description)
            requestRebind()

        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.indicator_area, 4)
            sViewsWithIds.put(R.id.text_wrapper, 5)
        }
    }
}
