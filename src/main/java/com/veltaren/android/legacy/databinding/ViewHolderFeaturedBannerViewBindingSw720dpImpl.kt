/*
 * Binds a FeaturedBanner onto a row: title, subtitle, an image, and a click listener on the root
 * layout. setVariable sets bit 1 for the banner and bit 2 for the listener. invalidateAll sets bit
 * 4, which the banner and listener masks also include. executeBindings snapshots and clears the
 * bits, picks the banner's tablet image when it has one and its phone image otherwise, and loads
 * it with a placeholder. On a full pass it also tags the root layout.
 */
package com.veltaren.android.legacy.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.dao.model.featured.FeaturedBanner
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R

class ViewHolderFeaturedBannerViewBindingSw720dpImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ViewHolderFeaturedBannerViewBinding(component, view, (bindings[3] as TextView), (bindings[1] as ImageView), (bindings[2] as TextView)) {
    var dirtyFlags:Long = -1L
    val rootLayout:ConstraintLayout

    /**
     * mapBindings fills five slots, and viewIndexMap puts the view with id text_area in slot 4.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, ViewHolderFeaturedBannerViewBindingSw720dpImpl.viewIndexMap))

    init {
        // The text area is mapped but has no bound values.
        val textArea = bindings[4] as View
        this.titleText.setTag(null)
        this.bannerImage.setTag(null)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.subtitleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }

    override fun executeBindings() {
        // Taking and clearing the bits under the lock keeps a setter's bit that arrives after this
        // point for the next pass.
        var dirty:Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }

        val banner = this.banner
        val clickListener = this.clickListener
        val bannerDirty:Long = dirty and 5L
        var hasTabletImage = false
        val tabletImage:String?
        val formattedSubtitle:String?
        val formattedTitle:String?
        if(bannerDirty != 0L) {
            // A null banner leaves every text and image value null.
            if(banner != null) {
                tabletImage = banner.tabletImage
                formattedSubtitle = banner.formattedSubtitle
                formattedTitle = banner.formattedTitle
            }
            else {
                tabletImage = null
                formattedSubtitle = null
                formattedTitle = null
            }

            if(tabletImage != null) {
                hasTabletImage = true
            }

            // Bits 0x10 and 8 are set only in this local copy and mark which image branch was
            // taken. Bit 8 lets the phone image be read below.
            if(bannerDirty != 0L) {
                if(hasTabletImage) {
                    dirty = dirty or 0x10L
                }
                else {
                    dirty = dirty or 8L
                }
            }
        }
        else {
            formattedTitle = null
            tabletImage = null
            formattedSubtitle = null
        }

        val listenerDirty:Long = dirty and 6L
        // Example: a banner with a null tablet image sets bit 8, so its image field is read and
        // becomes imageUrl. With a tablet image, bit 0x10 is set instead and phoneImage stays
        // null.
        val phoneImage:String? = if((dirty and 8L) != 0L && banner != null) banner.image else null
        val imageDirty:Long = dirty and 5L
        val imageUrl:String?
        if(imageDirty != 0L) {
            if(hasTabletImage) {
                imageUrl = tabletImage
            }
            else {
                imageUrl = phoneImage
            }
        }
        else {
            imageUrl = null
        }

        // Mask 5 is the same as the banner mask, so title, image and subtitle are rewritten
        // together whenever the banner bit or the full bit is set. The course_image_placeholder
        // drawable is passed on every load, including when imageUrl is null.
        if(imageDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, formattedTitle)
            val image = this.bannerImage
            CommonDataBindingAdapters.loadImage(image, imageUrl, AppCompatResources.getDrawable(image.context, R.drawable.course_image_placeholder), 0f, 0f, 0f, false, false, false, 0f)
            TextViewBindingAdapter.setText(this.subtitleText, formattedSubtitle)
        }

        if(listenerDirty != 0L) {
            this.rootLayout.setOnClickListener(clickListener)
        }

        // Bit 4 is set only by invalidateAll. The ignore-centering tag is therefore written on the
        // first pass after construction and after each later full invalidation, never by a setter
        // alone.
        if((dirty and 4L) != 0L) {
            this.rootLayout.setTag(R.id.tag_ignore_centering, java.lang.Boolean.TRUE)
        }
    }

    override fun hasPendingBindings():Boolean {
        synchronized(this) {
            return if(this.dirtyFlags != 0L) true else false
        }
    }

    /**
     * Bit 4 is part of the banner mask 5 and the listener mask 6, so a full pass rebinds every
     * view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L
        }

        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int):Boolean {
        return false
    }

    /**
     * Returns false for ids other than banner and clickListener, and leaves the flags untouched.
     */
    override fun setVariable(variableId:Int, value:Any?):Boolean {
        if(BR.banner == variableId) {
            this.banner = value as FeaturedBanner?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }

            this.notifyPropertyChanged(BR.banner)
            this.requestRebind()
            return true
        }

        if(BR.clickListener == variableId) {
            this.clickListener = value as View.OnClickListener?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2L
            }

            this.notifyPropertyChanged(BR.clickListener)
            this.requestRebind()
            return true
        }

        return false
    }

    companion object {
        @JvmField
        val viewIndexMap:SparseIntArray = SparseIntArray()
        init {
            viewIndexMap.put(R.id.text_area, 4)
        }
    }
}
