/*
 * Shows one HTML string in a TextView by handing it to CommonDataBindingAdapters.setHtmlWithLinks
 * with false as the flag. setVariable stores the string under bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings clears both bits under the lock and renders when
 * either is set.
 */
package com.veltaren.android.legacy.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

open class ViewHolderHtmlBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ViewHolderHtmlBinding(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0] as TextView
    ) {

    // dirty flags of the bound variables
    var mDirtyFlags = -1L

    init {
        htmlView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val htmlText = mHtmlText
        // Mask 3 covers both bits, so the first pass after construction renders even when no
        // string was ever set, passing null.
        if ((dirtyFlags and 3L) != 0L) {
            CommonDataBindingAdapters.setHtmlWithLinks(htmlView, htmlText, false)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only BR.html is recognised; any other id returns false without changing state.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.html == variableId) {
            mHtmlText = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(BR.html)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }
}
