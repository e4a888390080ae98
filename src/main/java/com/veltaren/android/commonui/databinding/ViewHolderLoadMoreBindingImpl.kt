/*
 * Drives a load-more row: one click listener is set on both the button and the root layout, and an
 * observable loading flag switches between the button and a progress bar. setVariable stores each
 * value and ORs in its bit. For isLoading it also registers the ObservableBoolean as local field
 * 0, so later changes to it arrive through onFieldChange and onChangeLoading, which set the same
 * bit. executeBindings takes and clears the flags under the lock and then applies the listener
 * block, the visibility block, or both.
 */
package com.veltaren.android.commonui.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

open class ViewHolderLoadMoreBindingImpl : ViewHolderLoadMoreBinding {

    final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val clickListener = mLoadMoreClickListener
        var loadingGetValue = false
        var loadingIsFalse = false
        val loading = mShowProgress

        // bit 0: loading, bit 1: click listener, bit 2: everything
        val dirtyFlagsForLoading = dirtyFlags and 0x6L
        // 0x5 covers bits 0 and 2, so the visibility blocks run on a loading change or after
        // invalidateAll; the 0x6 mask above covers bits 1 and 2 and gates the listener block.
        val dirtyFlagsForClickListenerLoading = dirtyFlags and 0x5L


        if (dirtyFlagsForClickListenerLoading != 0L) {
            // A null observable leaves loadingGetValue false, so the button is shown.
            if (loading != null) {
                loadingGetValue = loading.get()
            }
            loadingIsFalse = loadingGetValue == false
        }
        if (dirtyFlagsForLoading != 0L) {

            loadMoreButton.setOnClickListener(clickListener)
            rootLayout!!.setOnClickListener(clickListener)
        }
        if (dirtyFlagsForClickListenerLoading != 0L) {

            // Example: loading true makes the button INVISIBLE, which keeps its layout space, and
            // passes true to setGone for the progress bar.
            loadMoreButton.setVisibility(if (loadingIsFalse) View.VISIBLE else View.INVISIBLE)
            progressBar.setGone(loadingGetValue)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, hChangedBinding: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoading(hChangedBinding as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    /**
     * Returning true tells the framework that this change needs a rebind; any other field id is
     * ignored.
     */
    private fun onChangeLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }


    var dirtyFlags = -0x1L

    val rootLayout: ConstraintLayout

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.clickListener == variableId) {

            mLoadMoreClickListener=(variable as View.OnClickListener?)
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()

        } else if (BR.isLoading == variableId) {

            // Moves the change listener from any previously registered observable to this one, so
            // only the current flag can mark bit 0.
            updateRegistration(0, variable as ObservableBoolean?)
            mShowProgress=(variable as ObservableBoolean?)
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.isLoading)
            requestRebind()

        } else {
            variableSet = false
        }
        return variableSet
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(
        bindingComponent, root
        , bindings[1] as MaterialButton
        , bindings[2] as ProgressBar
    ) {
        loadMoreButton.setTag(null)
        progressBar.setTag(null)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout!!.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

}
