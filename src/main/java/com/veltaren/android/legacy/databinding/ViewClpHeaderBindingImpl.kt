/*
 * Binds a course header layout to a CLPViewModel plus five plain variables: a click listener, a
 * shopping cart manager, two strings and a user. setVariable and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads just
 * the observables whose bits are set, and derives chained visibility values. Those values feed
 * extra high bits that live only in the local copy of the flags. It writes only the views whose
 * masks match, then runs the two included bindings. Clicks on the wrapper view and the wishlist
 * card come back through onItemClick as source ids 1 and 2, which emit events on the view model.
 */
package com.veltaren.android.legacy.databinding

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.util.CommonDataBindingAdapters
import com.veltaren.android.commonui.util.bindVisibility
import com.veltaren.android.commonui.view.SimpleRatingBar
import com.veltaren.android.data.model.PriceState
import com.veltaren.android.data.model.User
import com.veltaren.android.legacy.generated.callback.OnClickListener
import com.veltaren.android.payment.DisplayedSubscriptionProduct
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.util.PaymentDataBindingAdapters
import com.veltaren.android.shoppingcart.ShoppingCartButton
import com.veltaren.android.shoppingcart.ShoppingCartManager
import com.veltaren.android.subview.TopAlignedCompoundDrawableTextView
import com.veltaren.android.ufg.BR
import com.veltaren.android.ufg.R
import com.veltaren.android.view.CourseBadgeViewNew
import com.veltaren.android.view.PriceTextView
import com.veltaren.android.viewmodel.clp.CLPViewModel
import com.veltaren.android.viewmodel.clp.InitiateWishlistEvent
import com.veltaren.android.viewmodel.clp.PlayPromoVideoEvent

/**
 * Each slot of bindings is cast to the view type the superclass expects, so the slot indices must
 * match the layout's tag order. A mismatch fails with ClassCastException while the binding is
 * being built.
 */
class ViewClpHeaderBindingImpl private constructor(  
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : ViewClpHeaderBinding(component, view, bindings[7] as CourseBadgeViewNew, bindings[24] as ViewClpBuyNowBinding, bindings[15] as TopAlignedCompoundDrawableTextView, bindings[16] as PriceTextView, bindings[5] as TextView, bindings[12] as TextView, bindings[21] as ShoppingCartButton, bindings[22] as MaterialCardView, bindings[17] as TextView, bindings[18] as TextView, bindings[6] as TextView, bindings[14] as TopAlignedCompoundDrawableTextView, bindings[13] as TopAlignedCompoundDrawableTextView, bindings[20] as ProgressBar, bindings[11] as TextView, bindings[10] as TextView, bindings[19] as TextView, bindings[25] as ViewClpHeaderPersonalPlanUpsellBinding, bindings[2] as ImageView, bindings[3] as TextView, bindings[9] as SimpleRatingBar, bindings[8] as TextView, bindings[1] as ImageView, bindings[23] as TextView), OnClickListener.Listener {

    /**
     * mapBindings walks the inflated view tree and fills 28 slots. The included layouts go to
     * slots 24 and 25 through sIncludes, and the two id-only views go to slots 26 and 27 through
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 28, sIncludes, sViewsWithIds)
    )

    // Each bit marks a variable or observable field whose views need rebinding.
    var mDirtyFlags: Long = -1L

    /**
     * Slot 4 has no typed accessor in the superclass, so it is kept here to carry the play-promo
     * click callback.
     */
    val wrapperView: View

    /**
     * Both callbacks are built with this binding as listener, so their clicks come back to
     * onItemClick with source id 1 or 2.
     */
    val playPromoCallback: OnClickListener
    val wishlistCallback: OnClickListener

    /**
     * Each bound view's tag is cleared after mapping, and setRootTag ties the root view to this
     * binding. setContainedBinding registers each included binding under this one.
     */
    init {
        this.courseBadge.tag = null
        setContainedBinding(buyNowBinding)
        this.captionsText.tag = null
        this.priceView.tag = null
        this.courseTitle.tag = null
        this.instructorText.tag = null
        this.addToCartButton.tag = null
        this.wishlistCard.tag = null
        this.urgencyLabel.tag = null
        this.enrollmentDateLabel.tag = null
        this.headlineLabel.tag = null
        this.localeLabel.tag = null
        this.lastUpdatedLabel.tag = null
        this.progressBar.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        wrapperView = bindings[4] as View
        wrapperView.tag = null
        this.enrolledLabel.tag = null
        this.ratingsCountLabel.tag = null
        this.awaitingUpdateLabel.tag = null
        setContainedBinding(personalPlanUpsellBinding)
        this.playIcon.tag = null
        this.previewLabel.tag = null
        this.ratingBar.tag = null
        this.ratingLabel.tag = null
        this.courseImage.tag = null
        this.saveToListLabel.tag = null
        setRootTag(view)
        // The callbacks exist before invalidateAll so that the first binding pass can attach them.
        // That pass runs under bit 0x400000000, which sets the listeners on wishlistCard and
        // wrapperView.
        playPromoCallback = OnClickListener(this, 1)
        wishlistCallback = OnClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Source id 1 comes from wrapperView and id 2 from wishlistCard; any other id is ignored. With
     * no view model set, neither click does anything.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val model = viewModel
                if (model != null) {
                    // isWishlisted is read at click time, not taken from a bound value, so the
                    // event carries the state at the moment of the tap.
                    model.emit(InitiateWishlistEvent(model.isWishlisted.get()))
                }
            }
        } else {
            val model = viewModel
            // hasPreviewVideo is checked again because wrapperView keeps its listener even when
            // the play icon and preview label are hidden. A tap with no video emits nothing.
            if (model != null && model.hasPreviewVideo.get()) {
                model.emit(PlayPromoVideoEvent())
            }
        }
    }

    /**
     * Resets this binding's flags and also invalidates both included bindings, so one call
     * refreshes the whole header.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // 17179869184 is 0x400000000. It replaces any pending bits instead of adding to them.
            // Nothing is lost, because this bit is part of every read and write mask in
            // executeBindings, so the next pass rebinds every view.
            mDirtyFlags = 17179869184L
        }
        buyNowBinding.invalidateAll()
        personalPlanUpsellBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Only the read of this binding's own flags is locked. The included bindings are then asked in
     * turn, and any one with pending work makes the answer true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (buyNowBinding.hasPendingBindings()) {
            return true
        }
        return if (personalPlanUpsellBinding.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Each known variable is stored, its own bit is set, listeners are notified, and a rebind is
     * requested. Unknown ids return false so the caller can tell the variable isn't supported
     * here. A value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.shoppingCartClickListener == variableId) {
            clickListener = value as View.OnClickListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000000L
            }
            notifyPropertyChanged(BR.shoppingCartClickListener)
            requestRebind()
        } else if (BR.shoppingCartManager == variableId) {
            shoppingCartManager = value as ShoppingCartManager?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000000L
            }
            notifyPropertyChanged(BR.shoppingCartManager)
            requestRebind()
        } else if (BR.trackingId == variableId) {
            // The trackingId variable is stored as subtitleText under bit 0x40000000. That bit is
            // part of the price mask 0x448001400, so changing it rebinds the price view through
            // bindPriceWithListener.
            subtitleText = value as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000000L
            }
            notifyPropertyChanged(BR.trackingId)
            requestRebind()
        } else if (311 == variableId) {
            // Variable id 311 is stored as titleText under bit 0x80000000. Only the image mask
            // 0x480000000 contains that bit, so setting it alone reloads courseImage with
            // titleText as the image address and touches nothing else.
            titleText = value as String?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000000L
            }
            notifyPropertyChanged(311)
            requestRebind()
        } else if (BR.user == variableId) {
            // user sets bit 0x100000000, which is inside the interaction-enabled read mask
            // 0x52a00d582, so a new user re-runs that read and the branch flags built from it.
            user = value as User?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000000L
            }
            notifyPropertyChanged(BR.user)
            requestRebind()
        } else {
            if (BR.viewModel != variableId) {
                return false
            }
            // Registering the model in slot 27 makes its own property changes arrive in
            // onFieldChange case 27. Passing a new model moves the registration; passing null
            // drops it.
            val model = value as CLPViewModel?
            updateRegistration(27, model)
            viewModel = model
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000000L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }
        return true
    }

    /**
     * localFieldId is the slot number given to updateRegistration, and the matching bit is 1
     * shifted left by that slot. For example, slot 12 (priceInfo) sets 0x1000. fieldId 0 means the
     * whole observable changed. Returning true tells the library to schedule a rebind, and false
     * leaves the change unhandled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                    return true
                }
                return false
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
                return false
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                    return true
                }
                return false
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                    return true
                }
                return false
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                    return true
                }
                return false
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                    }
                    return true
                }
                return false
            }
            14 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000L
                    }
                    return true
                }
                return false
            }
            15 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8000L
                    }
                    return true
                }
                return false
            }
            16 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10000L
                    }
                    return true
                }
                return false
            }
            17 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20000L
                    }
                    return true
                }
                return false
            }
            18 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40000L
                    }
                    return true
                }
                return false
            }
            19 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80000L
                    }
                    return true
                }
                return false
            }
            20 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100000L
                    }
                    return true
                }
                return false
            }
            21 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200000L
                    }
                    return true
                }
                return false
            }
            22 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400000L
                    }
                    return true
                }
                return false
            }
            23 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800000L
                    }
                    return true
                }
                return false
            }
            24 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000000L
                    }
                    return true
                }
                return false
            }
            25 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000000L
                    }
                    return true
                }
                return false
            }
            26 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000000L
                    }
                    return true
                }
                return false
            }
            // Slot 27 is the view model itself. A full change sets 0x8000000, which is in nearly
            // every mask. A BR.course change sets 0x200000000, which only the badge mask
            // 0x608000000 contains, so a new course refreshes just courseBadge.
            27 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8000000L
                    }
                    return true
                } else if (fieldId == BR.course) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200000000L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Runs in three phases. First it reads the observables selected by the dirty bits. Next it
     * derives chained booleans, each stage setting a high local bit (from 0x800000000 upward) that
     * gates the next read. Last it writes each view whose mask matches. Those high bits never
     * reach mDirtyFlags.
     */
    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A change that lands during the
            // pass sets fresh bits and triggers another pass instead of being wiped out at the
            // end.
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The variables are copied to locals once, so the whole pass works on one set of values
        // even if setVariable runs meanwhile.
        val listener = clickListener
        val cartManager = shoppingCartManager
        val subtitle = subtitleText
        val imageUrl = titleText
        val currentUser = user
        val model = viewModel

        var hasPreviewVideo = false
        var enrollmentDateText: String? = null
        var hasEnrollmentDate = false
        var courseId = 0L
        var hasSubscriptionPrice = false
        var isInteractionEnabled = false
        var hasCaptionText = false
        var saveToListText: String? = null
        var rating = 0.0f
        var priceState: PriceState? = null
        var addToCartButtonAlpha = 0.0f
        var isSubscribeAllowed = false
        var hasEnrolledStudents = false
        var enrolledStudentsText: String? = null
        var displayedSubscriptionProduct: DisplayedSubscriptionProduct? = null
        var hasDisplayedSubscriptionProduct = false
        var isAwaitingUpdate = false
        var lastUpdatedShortText: String? = null
        var lastUpdatedText: String? = null
        var lastUpdatedTextVisibility = 0
        var badgeFamily: String? = null
        var ratingDescription: String? = null
        var ratingText: String? = null
        var numRatingsText: String? = null
        var priceInfo: CoursePriceInfo? = null
        var isAddToCartClickable = false
        var captionsDescription: String? = null
        var badgeText: String? = null
        var captionLanguages: CharSequence? = null
        var instructorTitles: CharSequence? = null
        var priceInfoObservable: ObservableField<CoursePriceInfo>? = null
        var courseTitleText: String? = null
        var urgencyTextObservable: ObservableString? = null
        var urgencyText: String? = null
        var hasSubscriptionPriceObservable: ObservableBoolean? = null
        var noSubscriptionPrice = false
        var localeText: String? = null
        var headline: String? = null

        // 0x77ffbfff7 is the union of the read masks. When no read is needed the whole block is
        // skipped. For example, if only titleText changed, the flags are 0x80000000, which this
        // mask lacks, so no observable is touched and only the image is rebound.
        if (flags and 0x77ffbfff7L != 0L) {
            // Each read mask is the observable's own slot bit plus 0x8000000 (model) and
            // 0x400000000 (full refresh). Here 0x408000001 adds slot 0. updateRegistration runs on
            // every matching pass, so a replaced model's observable takes over the slot.
            if (flags and 0x408000001L != 0L) {
                val hasPreviewVideoObservable = model?.hasPreviewVideo
                updateRegistration(0, hasPreviewVideoObservable)
                if (hasPreviewVideoObservable != null) {
                    hasPreviewVideo = hasPreviewVideoObservable.get()
                }
            }
            if (flags and 0x408000004L != 0L) {
                val instructorTitlesObservable = model?.instructorTitles
                updateRegistration(2, instructorTitlesObservable)
                instructorTitles = instructorTitlesObservable?.get()
            }
            if (flags and 0x408000010L != 0L) {
                val titleObservable = model?.title
                updateRegistration(4, titleObservable)
                courseTitleText = titleObservable?.get()
            }
            if (flags and 0x408000020L != 0L) {
                val saveToListTextObservable = model?.saveToListText
                updateRegistration(5, saveToListTextObservable)
                saveToListText = saveToListTextObservable?.get()
            }
            if (flags and 0x408000040L != 0L) {
                val enrollmentDateObservable = model?.enrollmentDateText
                updateRegistration(6, enrollmentDateObservable)
                val enrollmentDate = enrollmentDateObservable?.get()
                val enrollmentDateLength = enrollmentDate?.length ?: 0
                // The string is formatted even when the date is null. Visibility comes from the
                // length instead: a null or empty date gives 0, so the label is hidden.
                enrollmentDateText = enrollmentDateLabel.resources.getString(R.string.enrollment_date, enrollmentDate)
                hasEnrollmentDate = enrollmentDateLength > 0
            }
            // 0x52a00d582 is the union of the four masks that depend on interactionEnabled. Each
            // inner block sets one of two high bits by the result, and the true bit later gates a
            // dependent step. Price visibility, urgency text, the wishlist stage and the cart
            // checks therefore proceed only while interaction is enabled.
            if (flags and 0x52a00d582L != 0L) {
                val interactionEnabledObservable = model?.interactionEnabled
                updateRegistration(8, interactionEnabledObservable)
                isInteractionEnabled = interactionEnabledObservable?.get() ?: false
                if (flags and 0x408005100L != 0L) {
                    if (isInteractionEnabled) {
                        flags = flags or 0x40000000000L
                    } else {
                        flags = flags or 0x20000000000L
                    }
                }
                if (flags and 0x40a000100L != 0L) {
                    if (isInteractionEnabled) {
                        flags = flags or 0x100000000000L
                    } else {
                        flags = flags or 0x80000000000L
                    }
                }
                if (flags and 0x508000100L != 0L) {
                    if (isInteractionEnabled) {
                        flags = flags or 0x40000000000000L
                    } else {
                        flags = flags or 0x20000000000000L
                    }
                }
                if (flags and 0x428008582L != 0L) {
                    if (isInteractionEnabled) {
                        flags = flags or 0x4000000000000000L
                    } else {
                        flags = flags or 0x2000000000000000L
                    }
                }
            }
            if (flags and 0x408000200L != 0L) {
                val headlineObservable = model?.headline
                updateRegistration(9, headlineObservable)
                headline = headlineObservable?.get()
            }
            // courseId keeps its default of 0 when the model is null. noSubscriptionPrice starts
            // as the inverse of hasSubscriptionPrice, but the discount chain below may read it
            // again.
            if (flags and 0x448001400L != 0L) {
                if (model != null) {
                    hasSubscriptionPriceObservable = model.hasSubscriptionPrice
                    priceInfoObservable = model.priceInfo
                    courseId = model.courseId
                }
                updateRegistration(10, hasSubscriptionPriceObservable)
                updateRegistration(12, priceInfoObservable)
                hasSubscriptionPrice = hasSubscriptionPriceObservable?.get() ?: false
                priceInfo = priceInfoObservable?.get()
                noSubscriptionPrice = !hasSubscriptionPrice
            }
            // The outer mask also has bit 0x10000000 (the click listener) because the listener and
            // clickability are written together. The inner mask omits that bit, so alpha is
            // recomputed only on price-state, model or full-refresh changes.
            if (flags and 0x418000800L != 0L) {
                val priceStateObservable = model?.priceState2
                updateRegistration(11, priceStateObservable)
                priceState = priceStateObservable?.get()
                if (flags and 0x408000800L != 0L) {
                    val isPriceStateError = priceState == PriceState.ERROR
                    if (isPriceStateError) {
                        flags = flags or 0x1000000000L
                    } else {
                        flags = flags or 0x800000000L
                    }
                    // ERROR gives alpha 0.5 and a non-clickable button. Any other state, including
                    // null, gives 1.0 and stays clickable.
                    addToCartButtonAlpha = if (isPriceStateError) 0.5f else 1.0f
                }
                isAddToCartClickable = priceState != PriceState.ERROR
            }
            if (flags and 0x408002000L != 0L) {
                val subscribeAllowedObservable = model?.isSubscribeAllowed
                updateRegistration(13, subscribeAllowedObservable)
                isSubscribeAllowed = subscribeAllowedObservable?.get() ?: false
            }
            if (flags and 0x408010000L != 0L) {
                val localeTextObservable = model?.localeText
                updateRegistration(16, localeTextObservable)
                localeText = localeTextObservable?.get()
            }
            if (flags and 0x408020000L != 0L) {
                val numSubscribersObservable = model?.numSubscribers
                updateRegistration(17, numSubscribersObservable)
                // A missing count is treated as 0. It still picks a plural string, but
                // hasEnrolledStudents is then false, so the label is hidden.
                val numSubscribers = numSubscribersObservable?.get() ?: 0
                enrolledLabel.resources.getQuantityString(R.plurals.clp_refresh_num_enrolled, numSubscribers, numSubscribers)
                enrolledStudentsText = enrolledLabel.resources.getQuantityString(R.plurals.clp_refresh_num_enrolled, numSubscribers, numSubscribers)
                hasEnrolledStudents = numSubscribers > 0
            }
            if (flags and 0x408080000L != 0L) {
                val lastUpdatedShortTextObservable = model?.lastUpdatedShortText
                updateRegistration(19, lastUpdatedShortTextObservable)
                lastUpdatedShortText = lastUpdatedShortTextObservable?.get()
            }
            // course is not observed directly; its changes arrive as the BR.course notification on
            // the model. A null course leaves badge text and family null.
            if (flags and 0x608000000L != 0L) {
                val course = model?.course
                if (course != null) {
                    badgeText = course.badgeText
                    badgeFamily = course.badgeFamily
                }
            }
            if (flags and 0x408100000L != 0L) {
                val displayedSubscriptionProductObservable = model?.displayedSubscriptionProduct
                updateRegistration(20, displayedSubscriptionProductObservable)
                displayedSubscriptionProduct = displayedSubscriptionProductObservable?.get()
                hasDisplayedSubscriptionProduct = displayedSubscriptionProduct != null
            }
            if (flags and 0x408200000L != 0L) {
                val awaitingUpdateObservable = model?.isAwaitingUpdate
                updateRegistration(21, awaitingUpdateObservable)
                isAwaitingUpdate = awaitingUpdateObservable?.get() ?: false
            }
            if (flags and 0x408400000L != 0L) {
                val lastUpdatedTextObservable = model?.lastUpdatedText
                updateRegistration(22, lastUpdatedTextObservable)
                lastUpdatedText = lastUpdatedTextObservable?.get()
                // Null and empty both count as empty. For example, "" gives GONE, while any
                // non-empty text gives VISIBLE.
                val isLastUpdatedTextEmpty = (lastUpdatedText?.length ?: 0) == 0
                if (isLastUpdatedTextEmpty) {
                    flags = flags or 0x1000000000000000L
                } else {
                    flags = flags or 0x800000000000000L
                }
                lastUpdatedTextVisibility = if (isLastUpdatedTextEmpty) View.GONE else View.VISIBLE
            }
            if (flags and 0x408800000L != 0L) {
                val ratingObservable = model?.rating
                updateRegistration(23, ratingObservable)
                rating = ratingObservable?.get() ?: 0.0f
                // The same rating feeds both strings. For example, 4.5 is formatted into the
                // visible label text and into the content description, and the description also
                // gets the out-of text appended.
                val ratingContentDescription = ratingLabel.resources.getString(R.string.rating_content_description, rating)
                ratingText = ratingLabel.resources.getString(R.string.formatted_rating, rating)
                ratingDescription = StringBuilder(ratingContentDescription).append(ratingLabel.resources.getString(R.string.clp_rating_out_of)).toString()
            }
            if (flags and 0x409000000L != 0L) {
                val numReviewsObservable = model?.numReviews
                updateRegistration(24, numReviewsObservable)
                val numReviews = numReviewsObservable?.get() ?: 0
                ratingsCountLabel.resources.getQuantityString(R.plurals.clp_refresh_num_ratings, numReviews, numReviews)
                numRatingsText = ratingsCountLabel.resources.getQuantityString(R.plurals.clp_refresh_num_ratings, numReviews, numReviews)
            }
            if (flags and 0x40a000000L != 0L) {
                urgencyTextObservable = model?.urgencyText
                updateRegistration(25, urgencyTextObservable)
                urgencyText = urgencyTextObservable?.get()
            }
            // Captions use one read for three outputs: the text, the content description built
            // from the closed-captions prefix, and visibility, which is true only for a non-empty
            // language list.
            if (flags and 0x40c000000L != 0L) {
                val captionLanguagesObservable = model?.captionLanguages
                updateRegistration(26, captionLanguagesObservable)
                captionLanguages = captionLanguagesObservable?.get()
                val captionLanguagesLength = captionLanguages?.length ?: 0
                captionsDescription = captionsText.resources.getString(R.string.closed_captions) + captionLanguages
                hasCaptionText = captionLanguagesLength > 0
            }
        }
        if (flags and 0x40000000000000L != 0L && model != null) {
            model.hasDiscoveryAccess()
        }
        var isPriceVisible = false
        // Only taken when interaction is enabled (bit 0x40000000000). priceInfo is read again from
        // the model, and the price counts as visible unless it is subscribable. A null priceInfo
        // therefore counts as visible.
        if (flags and 0x40000000000L != 0L) {
            if (model != null) {
                priceInfoObservable = model.priceInfo
            }
            updateRegistration(12, priceInfoObservable)
            if (priceInfoObservable != null) {
                priceInfo = priceInfoObservable.get()
            }
            isPriceVisible = !(priceInfo?.isSubscribable ?: false)
        }
        var isCartEnabled = false
        // The cart manager is asked only when interaction is enabled and a manager has been set;
        // otherwise isCartEnabled stays false.
        if (flags and 0x4000000000000000L != 0L && cartManager != null) {
            isCartEnabled = cartManager.isCartEnabled()
        }
        var hasUrgencyText = false
        // Urgency text is read again only when interaction is enabled, and it counts as present
        // only when its length is above 0.
        if (flags and 0x100000000000L != 0L) {
            if (model != null) {
                urgencyTextObservable = model.urgencyText
            }
            updateRegistration(25, urgencyTextObservable)
            if (urgencyTextObservable != null) {
                urgencyText = urgencyTextObservable.get()
            }
            hasUrgencyText = (urgencyText?.length ?: 0) > 0
        }
        // A price can't be visible while interaction is disabled. A visible price sets
        // 0x10000000000, which gates the discovery read below.
        if (flags and 0x408005100L != 0L) {
            if (!isInteractionEnabled) {
                isPriceVisible = false
            }
            if (isPriceVisible) {
                flags = flags or 0x10000000000L
            } else {
                flags = flags or 0x8000000000L
            }
        } else {
            isPriceVisible = false
        }
        // Outside its mask, or with interaction disabled, the urgency label is always treated as
        // having no text.
        if (flags and 0x40a000100L == 0L || !isInteractionEnabled) {
            hasUrgencyText = false
        }
        if (flags and 0x508000100L != 0L) {
            flags = flags or 0x8000000000000L
        }
        // A cart counts as enabled only with interaction on. An enabled cart sets 0x4000000000,
        // which gates the isSubscriptionOnly read in slot 1.
        if (flags and 0x428008582L != 0L) {
            if (!isInteractionEnabled) {
                isCartEnabled = false
            }
            if (isCartEnabled) {
                flags = flags or 0x4000000000L
            } else {
                flags = flags or 0x2000000000L
            }
        } else {
            isCartEnabled = false
        }
        var isSubscriptionOnly = false
        if (flags and 0x4000000000L != 0L) {
            val subscriptionOnlyObservable = model?.isSubscriptionOnly
            updateRegistration(1, subscriptionOnlyObservable)
            isSubscriptionOnly = subscriptionOnlyObservable?.get() ?: false
        }
        if (flags and 0x10000000000000L != 0L && model != null) {
            model.requiresPurchase()
        }
        var isDiscoveryDisabled = false
        // Read only when the price is visible. A null observable counts as not enabled, so
        // isDiscoveryDisabled becomes true.
        if (flags and 0x10000000000L != 0L) {
            val discoveryEnabledObservable = model?.isDiscoveryEnabled
            updateRegistration(14, discoveryEnabledObservable)
            isDiscoveryDisabled = !(discoveryEnabledObservable?.get() ?: false)
        }
        // Subscription-only is dropped when the cart is disabled. A true value sets
        // 0x1000000000000, which gates the hasDiscount read in slot 15.
        if (flags and 0x428008582L != 0L) {
            if (!isCartEnabled) {
                isSubscriptionOnly = false
            }
            if (isSubscriptionOnly) {
                flags = flags or 0x1000000000000L
            } else {
                flags = flags or 0x800000000000L
            }
        } else {
            isSubscriptionOnly = false
        }
        // Discovery-disabled survives only while the price is visible in this pass. It alone
        // decides priceView visibility: VISIBLE when discovery is disabled, otherwise GONE.
        if (flags and 0x408005100L == 0L || !isPriceVisible) {
            isDiscoveryDisabled = false
        }
        if (flags and 0x508000100L != 0L) {
            flags = flags or 0x200000000000L
        }
        var noDiscount = false
        if (flags and 0x1000000000000L != 0L) {
            val hasDiscountObservable = model?.hasDiscount
            updateRegistration(15, hasDiscountObservable)
            noDiscount = !(hasDiscountObservable?.get() ?: false)
        }
        if (flags and 0x508000100L != 0L) {
            flags = flags or 0x2000000000000L
        }
        // noDiscount counts only for subscription-only courses. A true value sets
        // 0x400000000000000, which makes hasSubscriptionPrice be read again below.
        if (flags and 0x428008582L != 0L) {
            if (!isSubscriptionOnly) {
                noDiscount = false
            }
            if (noDiscount) {
                flags = flags or 0x400000000000000L
            } else {
                flags = flags or 0x200000000000000L
            }
        } else {
            noDiscount = false
        }
        if (flags and 0x400000000000000L != 0L) {
            if (model != null) {
                hasSubscriptionPriceObservable = model.hasSubscriptionPrice
            }
            updateRegistration(10, hasSubscriptionPriceObservable)
            // If the model offers no observable here, the hasSubscriptionPrice value read earlier
            // in the pass is used instead.
            noSubscriptionPrice = !(hasSubscriptionPriceObservable?.get() ?: hasSubscriptionPrice)
        }
        if (flags and 0x4000000000000L != 0L && currentUser != null) {
            currentUser.isAnonymous
        }
        var isCartPurchasable = false
        // The cart is purchasable only when there is no discount and no subscription price. A true
        // value sets 0x100000000000000, which gates the awaiting-update read.
        if (flags and 0x428008582L != 0L) {
            isCartPurchasable = if (noDiscount) noSubscriptionPrice else false
            if (isCartPurchasable) {
                flags = flags or 0x100000000000000L
            } else {
                flags = flags or 0x80000000000000L
            }
        }
        var notAwaitingUpdate = false
        // isAwaitingUpdate is registered here in slot 7 as well as in slot 21 above, so either
        // registration can mark the binding dirty.
        if (flags and 0x100000000000000L != 0L) {
            val awaitingUpdateObservable = model?.isAwaitingUpdate
            updateRegistration(7, awaitingUpdateObservable)
            notAwaitingUpdate = !(awaitingUpdateObservable?.get() ?: false)
        }
        val addToCartVisibilityFlags = flags and 0x428008582L
        // Add-to-cart shows only when each link holds. Example: interaction enabled, cart enabled,
        // subscription-only, hasDiscount false, hasSubscriptionPrice false and not awaiting update
        // give true; flipping any one of these gives false.
        val isAddToCartVisible = if (addToCartVisibilityFlags == 0L || !isCartPurchasable) false else notAwaitingUpdate

        if (flags and 0x608000000L != 0L) {
            TextViewBindingAdapter.setText(courseBadge, badgeText)
            courseBadge.type = badgeFamily
        }
        // The included bindings get the model whenever it changes or on a full refresh. They are
        // executed at the end of this pass.
        if (flags and 0x408000000L != 0L) {
            buyNowBinding.setViewModel(model)
            personalPlanUpsellBinding.setViewModel(model)
        }
        if (flags and 0x40c000000L != 0L) {
            if (getBuildSdkInt() >= 4) {
                captionsText.contentDescription = captionsDescription
            }
            bindVisibility(captionsText, hasCaptionText)
            // LinkMovementMethod makes links inside the caption text respond to taps, and
            // isClickable lets the TextView receive those taps.
            val movementMethod: MovementMethod = LinkMovementMethod.getInstance()
            captionsText.text = captionLanguages
            captionsText.isClickable = true
            captionsText.movementMethod = movementMethod
        }
        if (flags and 0x408000800L != 0L) {
            // A null price state is shown as LOADING.
            priceView.priceState = priceState ?: PriceState.LOADING
            if (getBuildSdkInt() >= 11) {
                addToCartButton.alpha = addToCartButtonAlpha
            }
        }
        if (flags and 0x448001400L != 0L) {
            // noSubscriptionPrice may have been replaced by the discount-chain read in this same
            // pass, so the price view gets the latest value.
            PaymentDataBindingAdapters.bindPriceWithListener(priceView, courseId, subtitle, priceInfo, model, noSubscriptionPrice)
        }
        if (flags and 0x408005100L != 0L) {
            priceView.visibility = if (isDiscoveryDisabled) View.VISIBLE else View.GONE
        }
        if (flags and 0x408000010L != 0L) {
            TextViewBindingAdapter.setText(courseTitle, courseTitleText)
        }
        if (flags and 0x408000004L != 0L) {
            val movementMethod: MovementMethod = LinkMovementMethod.getInstance()
            instructorText.text = instructorTitles
            instructorText.isClickable = true
            instructorText.movementMethod = movementMethod
        }
        // The mask test was done once when isAddToCartVisible was computed, and the result is
        // reused here.
        if (addToCartVisibilityFlags != 0L) {
            bindVisibility(addToCartButton, isAddToCartVisible)
        }
        if (flags and 0x418000800L != 0L) {
            addToCartButton.setOnClickListener(listener)
            addToCartButton.isClickable = isAddToCartClickable
        }
        // The callbacks never change, so they are attached only on a full refresh.
        if (flags and 0x400000000L != 0L) {
            wishlistCard.setOnClickListener(wishlistCallback)
            wrapperView.setOnClickListener(playPromoCallback)
        }
        if (flags and 0x508000100L != 0L) {
            bindVisibility(wishlistCard, false)
        }
        if (flags and 0x40a000000L != 0L) {
            TextViewBindingAdapter.setText(urgencyLabel, urgencyText)
        }
        if (flags and 0x40a000100L != 0L) {
            bindVisibility(urgencyLabel, hasUrgencyText)
        }
        if (flags and 0x408000040L != 0L) {
            bindVisibility(enrollmentDateLabel, hasEnrollmentDate)
            CommonDataBindingAdapters.bindText(enrollmentDateLabel, enrollmentDateText, true)
        }
        if (flags and 0x408000200L != 0L) {
            TextViewBindingAdapter.setText(headlineLabel, headline)
        }
        if (flags and 0x408010000L != 0L) {
            TextViewBindingAdapter.setText(localeLabel, localeText)
        }
        if (flags and 0x408400000L != 0L) {
            TextViewBindingAdapter.setText(lastUpdatedLabel, lastUpdatedText)
            lastUpdatedLabel.visibility = lastUpdatedTextVisibility
        }
        if (flags and 0x408080000L != 0L && getBuildSdkInt() >= 4) {
            lastUpdatedLabel.contentDescription = lastUpdatedShortText
        }
        if (flags and 0x408002000L != 0L) {
            bindVisibility(progressBar, isSubscribeAllowed)
        }
        if (flags and 0x408020000L != 0L) {
            TextViewBindingAdapter.setText(enrolledLabel, enrolledStudentsText)
            bindVisibility(enrolledLabel, hasEnrolledStudents)
        }
        if (flags and 0x409000000L != 0L) {
            TextViewBindingAdapter.setText(ratingsCountLabel, numRatingsText)
        }
        if (flags and 0x408200000L != 0L) {
            bindVisibility(awaitingUpdateLabel, isAwaitingUpdate)
        }
        if (flags and 0x408100000L != 0L) {
            // The upsell section is shown only when a subscription product is present, and it is
            // handed the same product, which may be null.
            bindVisibility(personalPlanUpsellBinding.root, hasDisplayedSubscriptionProduct)
            personalPlanUpsellBinding.setSubscriptionProduct(displayedSubscriptionProduct)
        }
        // The play icon and the preview label are shown or hidden together from the same flag.
        if (flags and 0x408000001L != 0L) {
            bindVisibility(playIcon, hasPreviewVideo)
            bindVisibility(previewLabel, hasPreviewVideo)
        }
        if (flags and 0x408800000L != 0L) {
            ratingBar.ratingStar = rating
            TextViewBindingAdapter.setText(ratingLabel, ratingText)
            if (getBuildSdkInt() >= 4) {
                ratingLabel.contentDescription = ratingDescription
            }
        }
        if (flags and 0x480000000L != 0L) {
            // Runs only for a titleText change or a full refresh. The placeholder drawable and the
            // common_side_padding_4 dimension are resolved from resources on every such pass.
            CommonDataBindingAdapters.loadImage(courseImage, imageUrl, AppCompatResources.getDrawable(courseImage.context, R.drawable.course_image_placeholder_16_9), 0f, 0f, courseImage.resources.getDimension(R.dimen.common_side_padding_4), false, false, false, 0f)
        }
        if (flags and 0x408000020L != 0L) {
            TextViewBindingAdapter.setText(saveToListLabel, saveToListText)
        }
        // The included bindings run after this binding's views, so the model set on them earlier
        // in the pass is in place before they bind.
        executeBindingsOn(buyNowBinding)
        executeBindingsOn(personalPlanUpsellBinding)
    }

    companion object {

        /**
         * Sized for the same 28 slots that mapBindings fills.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(28)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Both layouts are included under slot 0, the root, and their bindings land in slots
            // 24 and 25, which the constructor casts to ViewClpBuyNowBinding and
            // ViewClpHeaderPersonalPlanUpsellBinding.
            sIncludes.setIncludes(0, arrayOf("view_clp_buy_now", "view_clp_header_personal_plan_upsell"), intArrayOf(24, 25), intArrayOf(R.layout.view_clp_buy_now, R.layout.view_clp_header_personal_plan_upsell))
            sViewsWithIds = SparseIntArray()
            // Slots 26 and 27 are located by id, but the constructor doesn't pass them to the
            // superclass, so no field refers to them.
            sViewsWithIds.put(R.id.preview, 26)
            sViewsWithIds.put(R.id.rating_container, 27)
        }
    }

}
