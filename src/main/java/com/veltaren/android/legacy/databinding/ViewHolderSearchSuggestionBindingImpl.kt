/*
 * Shows a suggestion row with two TextViews. The BR.text value is rendered by setHtmlWithLinks
 * with true into titleView. The BR.subtext CharSequence and a movement method go into
 * suggestionTextView. Setters set bits 1 (movement method), 2 (text) and 4 (subtext), and
 * invalidateAll sets 8. executeBindings clears the flags under the lock and updates each view only
 * when its mask matches.
 */
package com.veltaren.android.legacy.databinding

import android.text.method.MovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

open class ViewHolderSearchSuggestionBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewHolderSearchSuggestionBinding(root, bindingComponent) {

    // dirty flags of the bound variables
    var mDirtyFlags = -1L
    /**
     * Both views are taken from mapped indices 1 and 2 in init; index 0, the LinearLayout root, is
     * not kept.
     */
    val titleView: TextView
    val suggestionTextView: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    init {
        (bindings[0] as LinearLayout).tag = null
        titleView = bindings[1] as TextView
        titleView.tag = null
        suggestionTextView = bindings[2] as TextView
        suggestionTextView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val movementMethod = mMovementMethod
        val query = mQuery
        val suggestion = mSuggestion
        // 0xd combines bits 1, 4 and 8. A new movement method, a new subtext or full invalidation
        // re-applies the text, clickability and movement method together; a change to BR.text
        // alone leaves this view untouched.
        val suggestionFlags = 0xdL and dirtyFlags
        // 0xa combines bits 2 and 8, so only the text or full invalidation re-renders titleView.
        if ((dirtyFlags and 0xaL) != 0L) {
            CommonDataBindingAdapters.setHtmlWithLinks(titleView, query, true)
        }
        if (suggestionFlags != 0L) {
            val textView = suggestionTextView
            textView.text = suggestion
            // Clickable is set to true on each pass, whether or not a movement method was
            // supplied.
            textView.isClickable = true
            textView.movementMethod = movementMethod
        }
    }

    final override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns false for ids other than BR.movementMethod, BR.text and BR.subtext.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.movementMethod == variableId) {
            mMovementMethod = variable as MovementMethod?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(BR.movementMethod)
            requestRebind()
        } else if (BR.text == variableId) {
            mQuery = variable as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(BR.text)
            requestRebind()
        } else {
            if (BR.subtext != variableId) {
                return false
            }
            mSuggestion = variable as CharSequence?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(BR.subtext)
            requestRebind()
        }
        return true
    }
}
