/*
 * Fills an announcement row from four bound values. setVariable stores a value, sets its dirty bit
 * and asks for a rebind. executeBindings later reads those bits and updates only the views fed by
 * the changed values: the HTML message, the date, the title, and the avatar and author name, which
 * both come from the user. dirtyFlags is shared between callers of setVariable and the binding
 * pass, so every read or write of it happens under a lock on the binding.
 */
package com.veltaren.android.student.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.commonui.util.LazyString
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

/**
 * Binds four variables to fixed views. Each variable owns one dirty bit (content 0x1, user 0x2,
 * created 0x4, title 0x8), and 0x10 forces every view to be rebound.
 */
class ViewHolderAnnouncementBindingImpl private constructor(
         component: DataBindingComponent?,
         view: View,
        os: Array<Any?>
) : ViewHolderAnnouncementBinding(component, view, os[5] as TextView,
        os[3] as TextView,
        os[4] as TextView,
        os[1] as ImageView,
        os[2] as TextView
) {
    /**
     * Starts at -1, but the init block replaces it with the full-rebind bit before any pass runs,
     * so hasPendingBindings reports true until the first executeBindings.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    init {
        os[6] as Barrier
        // Clears the tags on the bound views, then tags the root with this binding under
        // R.id.dataBinding so it can be found from its root view; invalidateAll then schedules the
        // first full pass.
        this.titleView.setTag(null)
        this.dateView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.authorView.setTag(null)
        this.avatarView.setTag(null)
        this.messageView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexById))

    override fun executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setVariable that runs during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val content: String? = mContent
        val user: MinimalUser? = mUser
        val created: LazyString? = mCreated
        val title: String? = mTitle
        var userImageUrl: String? = null
        var userTitle: String? = null

        // Each mask pairs one value's bit with 0x10. Example: after only setVariable(BR.user, u)
        // the flags are 0x2, so userDirty is 0x2 and contentDirty (0x2 & 0x11) is 0, leaving the
        // message view untouched.
        val contentDirty = dirtyFlags and 0x11L
        val userDirty = dirtyFlags and 0x12L
        // With a null user both strings stay null, so the avatar is loaded with a null URL and the
        // author text is cleared rather than kept.
        if (userDirty != 0L && user != null) {
            // read user.imageUrl
            userImageUrl = user.imageUrl
            // read user.title
            userTitle = user.title
        }
        val createdDirty = dirtyFlags and 0x14L

        if (contentDirty != 0L) {
            CommonDataBindingAdapters.setHtmlWithLinks(this.messageView, content, false)
        }
        if (createdDirty != 0L) {
            // A null LazyString gives null text here, which empties the date view.
            this.dateView.setText(created?.toString())
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title)
        }
        if (userDirty != 0L) {
            CommonDataBindingAdapters.loadImage(this.avatarView, userImageUrl, null, 0.0f, 0.0f, 0.0f, false, true, false, 0.0f)
            TextViewBindingAdapter.setText(this.authorView, userTitle)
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
            // 16 is the 0x10 bit alone; it drops any single-variable bits, since the full pass
            // covers them.
            dirtyFlags = 16
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false
    }

    /**
     * Unknown ids return false and leave the flags and stored values unchanged. Known ids store
     * the value, set their bit, notify property listeners and request a rebind, in that order.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.content == variableId) {
            this.mContent = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            notifyPropertyChanged(BR.content)
            requestRebind()
        } else if (BR.user == variableId) {
            this.mUser = variable as MinimalUser?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            notifyPropertyChanged(BR.user)
            requestRebind()
        } else if (BR.created == variableId) {
            this.mCreated = variable as LazyString?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            notifyPropertyChanged(BR.created)
            requestRebind()
        } else if (BR.title == variableId) {
            this.mTitle = variable as String?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            notifyPropertyChanged(BR.title)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val viewIndexById = SparseIntArray().apply {
            put(R.id.barrier, 6)
        }
    }
}
