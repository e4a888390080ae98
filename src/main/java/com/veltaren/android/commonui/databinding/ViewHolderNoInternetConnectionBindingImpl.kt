/*
 * Shows or hides the try_again view inside the offline bar according to a single offline flag.
 * setVariable(122) stores the flag, sets bit 0 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, when bit 0 or the everything bit is set, applies the
 * visibility. The constructor maps five views, three of them through sViewsWithIds, clears their
 * tags, registers itself on the root and calls invalidateAll for a first full pass.
 */
package com.veltaren.android.commonui.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.veltaren.android.commonui.subview.OfflineNotificationBarView
import com.veltaren.android.ufg.R

open class ViewHolderNoInternetConnectionBindingImpl : ViewHolderNoInternetConnectionBinding {

    final override fun executeBindings() {
        var parentVisibility = 0L
        synchronized(this) {
            parentVisibility = dirtyFlags
            dirtyFlags = 0
        }
        var dirtyVisibility = false
        var viewGroupVisibility = false
        // bit 0: offline, bit 1: everything
        var dirtyFlagsForParent = parentVisibility and 0x3L
        if (dirtyFlagsForParent != 0L) {
            dirtyVisibility = mOffline
            // Example: offline true gives false here, so try_again becomes GONE; offline false
            // makes it VISIBLE.
            viewGroupVisibility = dirtyVisibility == false
        }

        if ((dirtyFlagsForParent and 0x3L) != 0L) {
            // If the bar holds no view with that id, the safe call skips the update.
            offlineBar.findViewById<View>(R.id.try_again)?.setVisibility(if (viewGroupVisibility) View.VISIBLE else View.GONE)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, hChangedBinding: Any?, fieldId: Int): Boolean {
        return false
    }


    var dirtyFlags = -0x1L

    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (122 == variableId) {
            // The non-null cast throws if variable is null.
            mOffline=((variable as Boolean))
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(122)
            requestRebind()
            return true
        }
        return false
    }

    companion object {

        /**
         * Fills binding slots 2 to 4 here; slots 0 and 1 are cast in the private constructor.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.empty_image, 2)
            sViewsWithIds.put(R.id.empty_text_1, 3)
            sViewsWithIds.put(R.id.empty_text_2, 4)
        }
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds)
    )


    private constructor(
                        bindingComponent: DataBindingComponent?,
                        root: View,
                        bindings: Array<Any>
    ) : super(bindingComponent, root
            , bindings[0] as ConstraintLayout
            , bindings[1] as OfflineNotificationBarView
    ) {
        this.root.setTag(null)
        this.offlineBar.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
