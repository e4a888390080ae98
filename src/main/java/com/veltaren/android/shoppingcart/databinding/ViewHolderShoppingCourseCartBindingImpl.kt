/*
 * Binds one shopping-cart course row to its image, title, price, description and badge views. Each
 * typed setter stores its value, sets its own bit in mDirtyFlags, notifies observers of a BR id
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, and
 * writes only the views whose inputs changed. Bit 0x1000 marks a full invalidation, and every mask
 * that writes a view includes it. setVariable maps generic BR ids onto the typed setters.
 */
package com.veltaren.android.shoppingcart.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.commonui.util.setGone
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.payment.util.PaymentDataBindingAdapters
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.view.PriceTextView
import org.apache.commons.lang3.StringUtils

/**
 * mapBindings fills os with five view slots. Slot 0 is cast to ImageView, slot 4 to PriceTextView,
 * and slots 1 to 3 to TextView, before they are handed to the superclass.
 */
class ViewHolderShoppingCourseCartBindingImpl private constructor(
    component: DataBindingComponent?,
    views: Array<View>,
    os: Array<Any?>
) : ViewHolderShoppingCourseCartBinding(component, views[0], os[0] as ImageView, os[1] as TextView, os[4] as PriceTextView, os[3] as TextView, os[2] as TextView) {
    /**
     * Starts at -1, so every bit is set until invalidateAll in init replaces it. Reads and writes
     * happen inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    init {
        // mapBindings has already used these view tags to find the views, so they are cleared
        // here. Only the root views then carry this binding under R.id.dataBinding.
        image.tag = null
        titleView.tag = null
        priceView.tag = null
        descriptionView.tag = null
        badgeView.tag = null
        for (view in views)
            view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Five is the number of view slots mapBindings must fill. No include map or id map is passed.
     */
    constructor(component: DataBindingComponent?, views: Array<View>) : this(component, views, ViewDataBinding.mapBindings(component, views, 5, null, null)) {
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than or-ed in, because 0x1000 alone already passes
            // every view-writing mask in executeBindings.
            this.mDirtyFlags = 0x1000
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Stays true while any setter bit or an invalidation is still waiting for
            // executeBindings to clear it.
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false
    }

    /**
     * Returns false for ids this layout does not handle. The casts throw on a wrong type, and the
     * non-null casts for isInUserSubscription and courseId also throw on null.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (BR.isCartItems == variableId) {
            setSelected(value as Boolean?)
        } else if (BR.instructorName == variableId) {
            setImageUrl(value as String?)
        } else if (BR.courseImage == variableId) {
            setTitle(value as String?)
        } else if (BR.onPriceViewedListener == variableId) {
            setPriceViewedListener(value as OnPriceViewedListener?)
        } else if (BR.courseName == variableId) {
            setDescription(value as String?)
        } else if (BR.discountDate == variableId) {
            setBadgeText(value as String?)
        } else if (BR.showBadge == variableId) {
            setShowBadge(value as Boolean?)
        } else if (BR.isInUserSubscription == variableId) {
            setEnabled(value as Boolean)
        } else if (BR.priceInfo == variableId) {
            setPriceInfo(value as CoursePriceInfo?)
        } else if (BR.courseId == variableId) {
            setDiscount(value as Long)
        } else if (BR.trackingId == variableId) {
            setPriceLabel(value as String?)
        } else if (BR.isPurchased == variableId) {
            setFree(value as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter below keeps the same order: store the field, or its bit in under the lock,
     * notify, then requestRebind. Here the field showBadge gets bit 0x20.
     */
    override fun setSelected(Selected: Boolean?) {
        this.showBadge = Selected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.isCartItems)
        requestRebind()
    }

    override fun setImageUrl(ImageUrl: String?) {
        this.imageUrl = ImageUrl
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.instructorName)
        requestRebind()
    }

    override fun setTitle(Title: String?) {
        this.description = Title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.courseImage)
        requestRebind()
    }

    override fun setPriceViewedListener(PriceViewedListener: OnPriceViewedListener?) {
        this.priceViewedListener = PriceViewedListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.onPriceViewedListener)
        requestRebind()
    }

    override fun setDescription(Description: String?) {
        this.title = Description
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(BR.courseName)
        requestRebind()
    }

    override fun setBadgeText(BadgeText: String?) {
        this.badgeText = BadgeText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(BR.discountDate)
        requestRebind()
    }

    override fun setShowBadge(ShowBadge: Boolean?) {
        this.selected = ShowBadge
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.showBadge)
        requestRebind()
    }

    override fun setEnabled(Enabled: Boolean) {
        this.enabled = Enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.isInUserSubscription)
        requestRebind()
    }

    override fun setPriceInfo(PriceInfo: CoursePriceInfo?) {
        this.priceInfo = PriceInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR.priceInfo)
        requestRebind()
    }

    override fun setDiscount(Discount: Long) {
        this.discount = Discount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(BR.courseId)
        requestRebind()
    }

    override fun setPriceLabel(PriceLabel: String?) {
        this.priceLabel = PriceLabel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR.trackingId)
        requestRebind()
    }

    override fun setFree(Free: Boolean?) {
        this.free = Free
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(BR.isPurchased)
        requestRebind()
    }

    override fun executeBindings() {
        var debug: Long = 0

        // The snapshot and the reset share one lock. A setter that runs concurrently either lands
        // in this pass or leaves a fresh bit for the next one.
        synchronized(this) {
            debug = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val imageUrl = this.imageUrl
        val Selected = this.selected
        val description = this.description
        val PriceViewedListener = this.priceViewedListener
        val PriceInfo = this.priceInfo
        var ShowBadge = this.showBadge
        val Enabled = this.enabled
        val PriceLabel = this.priceLabel
        val Free = this.free
        val titleText = this.title
        val badgeText = this.badgeText
        val discountValue = this.discount
        var showImage = false
        // Bit 0x2 (the selected field) drives price tracking, and safeUnbox turns null into false.
        if (debug and 0x1002 != 0L) {
            showImage = ViewDataBinding.safeUnbox(Selected)
        }
        var dimensionRes = 0F
        var widthRes = 0F
        // Bit 0x20 (showBadge) chooses the image size. True uses the shopping_course_image_size
        // dimensions, while false or null uses the saved_or_wishlist ones.
        if (debug and 0x1020 != 0L) {
            ShowBadge = ViewDataBinding.safeUnbox(ShowBadge)

            if (debug and 0x1020 != 0L) {
                if (ShowBadge) {
                    debug = debug or 0x40000L
                    debug = debug or 0x100000L
                } else {
                    debug = debug or 0x20000L
                    debug = debug or 0x80000L
                }
            }
            dimensionRes = if (ShowBadge) image.resources.getDimension(R.dimen.shopping_course_image_size_height) else image.resources.getDimension(R.dimen.shopping_course_image_size_saved_or_wishlist_height)
            widthRes = if (ShowBadge) image.resources.getDimension(R.dimen.shopping_course_image_size_width) else image.resources.getDimension(R.dimen.shopping_course_image_size_saved_or_wishlist_width)
        }
        var imageEnabled = false
        // Bit 0x40 (enabled): imageEnabled is the negation of enabled, and it is what setGone
        // receives for the price view.
        if (debug and 0x1040 != 0L) {
            imageEnabled = !Enabled
        }
        var badgeHasContent = false
        // Mask 0x1540 covers badgeText (0x400), free (0x100), enabled (0x40) and a full bind,
        // which are all the inputs to the description view's visibility. Bit 0x10000 is set only
        // when badgeText is non-empty.
        if (debug and 0x1540 != 0L) {
            badgeHasContent = StringUtils.isNotEmpty(badgeText)
            if (debug and 0x1540 != 0L) {
                if (badgeHasContent) {
                    debug = debug or 0x10000L
                } else {
                    debug = debug or 0x8000L
                }
            }
        }
        var showDescription = false
        // Reached only with non-empty badgeText. showDescription becomes true when free is false
        // or null.
        if (debug and 0x10000 != 0L) {
            showDescription = !ViewDataBinding.safeUnbox(Free)
        }
        // Worked case: badgeText "Sale" with free=false and enabled=false. badgeHasContent is
        // true, showDescription is true, 0x4000 gets set, imageEnabled becomes true, so
        // descriptionGone is true. With empty badgeText, showDescription is forced false and
        // descriptionGone is false.
        if (debug and 0x1540 != 0L) {
            if (!badgeHasContent) {
                showDescription = false
            }
            if (debug and 0x1540 != 0L) {
                if (showDescription) {
                    debug = debug or 0x4000L
                } else {
                    debug = debug or 0x2000L
                }
            }
        } else {
            showDescription = false
        }
        if (debug and 0x4000 != 0L) {
            imageEnabled = !Enabled
        }
        val descriptionGone = if (debug and 0x1540 != 0L && showDescription) imageEnabled else false
        // Runs only on a full bind. It clips the image to its outline on API 21 and above, and
        // puts the price view into PriceState.SUCCESS.
        if (debug and 0x1000 != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                image.setClipToOutline(true)
            }
            priceView.priceState = PriceState.SUCCESS
        }
        if (debug and 0x1020 != 0L) {
            CommonDataBindingAdapters.setHeight(image, dimensionRes)
            // The dimension is truncated to whole pixels by toInt before it is written into
            // layoutParams.
            image.layoutParams.width = widthRes.toInt()

        }
        if (debug and 0x1004 != 0L) {
            // Bit 0x4 passes the description field to loadImage as the image source. The sizes are
            // zero and every flag is false.
            CommonDataBindingAdapters.loadImage(image, description, null, 0F, 0F, 0F, false, false, false, 0F)
        }
        if (debug and 0x1200 != 0L) {
            TextViewBindingAdapter.setText(titleView, titleText)
        }
        if (debug and 0x1002 != 0L) {
            priceView.trackingEnabled = showImage
        }
        if (debug and 0x1040 != 0L) {
            priceView.setGone(imageEnabled)
        }
        // Mask 0x1898 covers priceViewedListener (0x8), priceInfo (0x10), priceLabel (0x80) and
        // discount (0x800). A change to any one of them rebinds all four price inputs together.
        if (debug and 0x1898 != 0L) {
            PaymentDataBindingAdapters.bindPriceInfo(priceView, discountValue, PriceLabel, PriceInfo, PriceViewedListener)
        }
        if (debug and 0x1400 != 0L) {
            TextViewBindingAdapter.setText(descriptionView, badgeText)
        }
        if (debug and 0x1540 != 0L) {
            descriptionView.setGone(descriptionGone)
        }
        // Bit 0x1 writes the imageUrl field as the text of badgeView.
        if (debug and 0x1001 != 0L) {
            TextViewBindingAdapter.setText(badgeView, imageUrl)
        }
    }
}
