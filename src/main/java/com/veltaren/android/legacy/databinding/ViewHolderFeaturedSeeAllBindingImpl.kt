/*
 * Binds the featured "see all" tile. setVariable stores the button text, one click listener and a
 * width under bits 0x1, 0x2 and 0x4. executeBindings applies each one when its bit or the
 * full-rebind bit 0x8 is set. The text is used only inside the button's content description, the
 * listener goes to both the container and the button, and the width is stored as a tag on the
 * container.
 */
package com.veltaren.android.legacy.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.button.MaterialButton
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

/**
 * mapBindings fills two slots with no id table: the FrameLayout container at 0 and the button at
 * 1.
 */
class ViewHolderFeaturedSeeAllBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewHolderFeaturedSeeAllBinding(bindingComponent, root, bindings[0] as FrameLayout, bindings[1] as MaterialButton) {

    /**
     * Bits: 0x1 buttonText, 0x2 clickListener, 0x4 width, 0x8 full rebind.
     */
    var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    )

    init {
        container.tag = null
        seeAllButton.tag = null

        root.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        kotlin.synchronized(this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        kotlin.synchronized(this) { dirtyFlags = 0x8L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.content == variableId) {
            buttonText = variable as String?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
            notifyPropertyChanged(BR.content)
            requestRebind()
        } else if (BR.clickListener == variableId) {
            clickListener = variable as View.OnClickListener?
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            notifyPropertyChanged(BR.clickListener)
            requestRebind()
        } else if (BR.widthOverride == variableId) {
            // Unlike the other variables, this value must be a non-null Float, because the cast
            // rejects null.
            width = variable as Float
            kotlin.synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            notifyPropertyChanged(BR.widthOverride)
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
        val Title = buttonText
        val SeeAllClickListener = clickListener
        val ElevationAmount = width
        var Title1: String? = null
        // Computed once, so the string lookup and the contentDescription write below run under the
        // same condition.
        val androidXmlnsAppIndexableUriRefIdIntent = dirtyFlags and 0x9L != 0L
        // The buttonText is inserted into see_all_content_description when buttonText changes or on a full
        // rebind.
        if (androidXmlnsAppIndexableUriRefIdIntent) Title1 = seeAllButton.resources.getString(R.string.see_all_content_description, Title);
        if (dirtyFlags and 0xaL != 0L) {
            // Both views get the same listener, so a tap on the tile and a tap on the button act
            // alike. A null listener clears both.
            this.container.setOnClickListener(SeeAllClickListener)
            this.seeAllButton.setOnClickListener(SeeAllClickListener)
        }
        // Only the full-rebind bit turns on clipToOutline, on API 21 and above, so it is set on
        // each invalidateAll and never by setVariable.
        if (dirtyFlags and 0x8L != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.container.clipToOutline = true
            }
        }
        if (dirtyFlags and 0xcL != 0L) {
            // width is stored as a tag under carousel_width_override; no elevation is
            // applied here.
            this.container.setTag(R.id.carousel_width_override, ElevationAmount)
        }
        // Runs under the same 0x9 condition as the lookup above, so Title1 here is the text just
        // formatted.
        if (androidXmlnsAppIndexableUriRefIdIntent) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.seeAllButton.contentDescription = Title1
            }
        }
    }

}
