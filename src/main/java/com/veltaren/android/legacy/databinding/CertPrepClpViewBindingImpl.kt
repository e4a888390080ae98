/*
 * Binds one nullable loading flag to a layout: the container receives setGone(loading) and the
 * title and subtitle receive setGone(!loading). Setters and invalidateAll mark dirty bits under a
 * lock and request a rebind, and executeBindings reads and clears those bits to decide which views
 * to update. The recycler's max content width is applied only on a full rebind.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.veltaren.android.commonui.extensions.applyMaxContentWidth
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.view.EpoxyRecyclerView

open class CertPrepClpViewBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CertPrepClpViewBinding(
    bindingComponent,
    root,
    bindings[1] as LinearLayout?,
    bindings[3] as TextView?,
    bindings[2] as TextView?,
    bindings[4] as EpoxyRecyclerView?
) {
    /**
     * Bit 1 is a loading change and bit 2 a full rebind; the initial -1 is replaced by 2 when init
     * calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings collects 9 views: slot 0 is the root layout, slots 1 to 4 go to the superclass,
     * and slots 5 to 8 are the ids listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

    init {
        container.tag = null
        subtitleView.tag = null
        titleView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        recyclerView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        var loading = false
        var notLoading = false
        // Copying and zeroing the flags under the lock means a setter that runs mid-pass sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val loadingValue = mLoading
        // Mask 3 covers a loading change or a full rebind. A null loading unboxes to false, so
        // container gets false and both texts get true.
        if ((dirtyFlags and 3L) != 0L) {
            loading = ViewDataBinding.safeUnbox(loadingValue)
            notLoading = ViewDataBinding.safeUnbox(!loading)
        }
        if ((dirtyFlags and 3L) != 0L) {
            container.setGone(loading)
            subtitleView.setGone(notLoading)
            titleView.setGone(notLoading)
        }
        // E.g. setLoading(true) sets only bit 1, so visibility is updated but applyMaxContentWidth
        // is skipped.
        if ((dirtyFlags and 2L) != 0L) {
            recyclerView.applyMaxContentWidth()
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // The loading value arrives under the id BR.enabledCertInterest; every other id is refused
        // with false.
        if (BR.enabledCertInterest == variableId) {
            setLoading(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setLoading(loading: Boolean?) {
        mLoading = loading
        synchronized(this) {
            // The OR keeps any pending full-rebind bit 2.
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(BR.enabledCertInterest)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.info_barrier_top, 5)
            sViewsWithIds.put(R.id.img_info_icon, 6)
            sViewsWithIds.put(R.id.cert_prep_info, 7)
            sViewsWithIds.put(R.id.info_barrier, 8)
        }
    }
}
