/*
 * Binds an empty-state row with an icon, a title, a subtitle and a button. setVariable stores each
 * value and sets its dirty bit, and executeBindings updates just the views those bits feed, with
 * 0x20 standing for a full rebind. The title text also becomes the icon's content description, and
 * the stored click listener is attached to the button.
 */
package com.veltaren.android.student.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

class ViewHolderEmptyProfessionsBindingImpl private constructor(
        component: DataBindingComponent?,
        view: View,
        os: Array<Any?>
) : ViewHolderEmptyProfessionsBinding(view, os[1] as ImageView,
        os[4] as TextView,
        os[2] as TextView,
        os[3] as TextView,
        component) {
    /**
     * invalidateAll overwrites this with 0x20 during init, so no pass ever reads -1.
     */
    @JvmField
    var dirtyFlags: Long = -1L
    init {
        titleView.setTag(null)
        iconView.setTag(null)
        subtitleView.setTag(null)
        buttonView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null))

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Flags are copied and zeroed under the lock; the stored values are read afterwards
        // without it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val subtitleText: String? = mSubtitleText
        // Each mask joins one variable bit with 0x20. Example: after only setVariable(BR.message,
        // text) the flags are 0x8, so only titleTextDirty (0x8 & 0x28) is nonzero, and only the
        // title and the icon description change.
        val buttonTextDirty = dirtyFlags and 0x22L
        if (buttonTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.buttonView, mButtonText)
        }
        val retryListenerDirty = dirtyFlags and 0x24L
        if (retryListenerDirty != 0L) {
            // A null listener is passed on as is, replacing whatever listener the button had.
            this.buttonView.setOnClickListener(mRetryListener)
        }
        val titleTextDirty = dirtyFlags and 0x28L
        if (titleTextDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.contentDescription = mTitleText
            }
            TextViewBindingAdapter.setText(this.titleView, mTitleText)
        }
        val iconResIdDirty = dirtyFlags and 0x30L
        if (iconResIdDirty != 0L) {
            val iconResId = mIconResId
            // 0 means no icon; the current image is left as it is
            if (iconResId != 0) {
                this.iconView.setImageResource(iconResId)
            }
        }
        if ((dirtyFlags and 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x20 alone, which every mask includes.
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Unknown ids return false and change nothing. Known ids store the value, set their bit,
        // notify and request a rebind.
        var variableSet = true
        if (BR.details == variableId) {
            this.mSubtitleText = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(BR.details)
            requestRebind()
        } else if (BR.actionTitle == variableId) {
            this.mButtonText = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            notifyPropertyChanged(BR.actionTitle)
            requestRebind()
        } else if (BR.clickListener == variableId) {
            this.mRetryListener = variable as View.OnClickListener?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()
        } else if (BR.message == variableId) {
            this.mTitleText = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            notifyPropertyChanged(BR.message)
            requestRebind()
        } else if (BR.holderImage == variableId) {
            // The cast is to a non-null Int, so passing null for holderImage throws instead of
            // storing it.
            this.mIconResId = variable as Int
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            notifyPropertyChanged(BR.holderImage)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
}
