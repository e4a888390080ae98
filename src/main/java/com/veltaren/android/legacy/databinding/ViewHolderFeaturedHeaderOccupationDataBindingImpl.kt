/*
 * Binds the featured occupation-data header. setVariable stores the header item and the click
 * listener under bits 0x1 and 0x2. executeBindings derives every text from the item in one pass
 * whenever bit 0x1 or the full-rebind bit 0x4 is set. The item decides the occupation title,
 * whether the header counts as editable, the welcome line built around its name, and the user
 * passed to avatarView. The listener is attached to the root layout.
 */
package com.veltaren.android.legacy.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.commonui.view.AvatarBubbleView
import com.veltaren.android.data.model.User
import com.veltaren.android.discover.OccupationDataHeaderItem
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.user.extensions.bindUserAvatar

/**
 * mapBindings fills five slots with no id table. Slot 0 is the root ConstraintLayout and the rest
 * go to the base binding.
 */
class ViewHolderFeaturedHeaderOccupationDataBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewHolderFeaturedHeaderOccupationDataBinding(bindingComponent, root, bindings[4] as TextView, bindings[1] as AvatarBubbleView, bindings[3] as TextView, bindings[2] as TextView) {
    val rootLayout: ConstraintLayout

    var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null)
    )

    init {
        titleView.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        avatarView.tag = null
        subtitleView.tag = null
        detailView.tag = null

        root.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        kotlin.synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        kotlin.synchronized(this) { dirtyFlags = 0x4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.header == variableId) {
            occupationDataItem = variable as OccupationDataHeaderItem?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            notifyPropertyChanged(BR.header)
            requestRebind()
        } else if (BR.clickListener == variableId) {
            clickListener = variable as View.OnClickListener?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        kotlin.synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var UserId: String? = null
        var titleText: String? = null
        var IsEditable = false
        var UserContrastColor: User? = null
        var OccTitleText: String? = null
        val occupationDataItem = occupationDataItem
        val ClickListener = clickListener
        if (dirtyFlags and 0x5L != 0L) {
            var UserName: String? = null
            // With a null item, the name, user and title stay null and IsEditable stays false, so
            // the title shows add_occupation_interests.
            if (occupationDataItem != null) {
                UserName = occupationDataItem.name
                UserContrastColor = occupationDataItem.user

                val context = this.root.context
                OccTitleText = occupationDataItem.occupationGroupName
                // A group name is used as is when present. Example: with no group name,
                // occupationName Engineer and isManager true, the title is
                // occupation_manager_format filled with Engineer. With no occupation name either,
                // the title is occupation_manager alone.
                if (OccTitleText == null) {
                    // Without an explicit title, show the occupation name, marked for managers
                    val IsManager = occupationDataItem.isManager
                    OccTitleText = occupationDataItem.occupationName
                    // The == true test treats a null or false isManager as not a manager, which
                    // leaves OccTitleText as occupationName, possibly null.
                    if (IsManager == true && OccTitleText == null) {
                        OccTitleText = context.getString(R.string.occupation_manager)
                    } else if (IsManager == true) {
                        OccTitleText = context.getString(R.string.occupation_manager_format, OccTitleText)
                    }
                }
                // Any one of the three makes the header editable. In the Engineer example this
                // picks edit_occupation_interests and passes true to subtitleView's setGone.
                IsEditable = occupationDataItem.isManager == true || occupationDataItem.occupationName != null || occupationDataItem.occupationGroupName != null
            }
            if (dirtyFlags and 0x5L != 0L) {
                dirtyFlags = if (IsEditable) dirtyFlags or 0x10L else dirtyFlags or 0x8L
            }
            // UserId holds occupation_welcome formatted with the name, passed even when the name
            // is null, and is shown in detailView.
            UserId = String.format(detailView.resources.getString(R.string.occupation_welcome), UserName)
            titleText = titleView.resources.getString(if (IsEditable) R.string.edit_occupation_interests else R.string.add_occupation_interests)
        }
        if (dirtyFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText)
            // bindUserAvatar receives the item's user, or null when there is no item.
            this.avatarView.bindUserAvatar(UserContrastColor)
            TextViewBindingAdapter.setText (this.subtitleView, OccTitleText)
            this.subtitleView.setGone(IsEditable)
            TextViewBindingAdapter.setText (this.detailView, UserId)
        }
        // Mask 0x6 is the listener bit or a full rebind. The listener covers the whole root
        // layout, and null removes it.
        if (dirtyFlags and 0x6L != 0L) {
            this.rootLayout.setOnClickListener(ClickListener)
        }
    }
}
