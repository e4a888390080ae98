/*
 * Builds the Epoxy model list for the shopping-cart screen from three item lists: cart,
 * saved-for-later and wishlist. Callers set the internal fields, and buildModels reads them on
 * each build to emit, in order, an optional warning, the cart section, and two capped carousels.
 * Row clicks come back through the OnModelClickListener fields, which map the clicked view id to
 * OnItemClickListener calls. Enroll buttons instead find the item, send tracking events and then
 * notify enrollmentListener. Visibility callbacks record a discovery impression at most once per
 * course id, using the two seen-id sets as shared state across builds.
 */
package com.veltaren.android.shoppingcart

import android.content.Context
import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.analytics.eventtracking.eventnode.CheckoutHeader
import com.veltaren.android.analytics.eventtracking.events.EnrollmentAttemptEvent
import com.veltaren.android.analytics.eventtracking.events.EnrollmentTypeEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.checkout.CartCheckoutStarted
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.core.extensions.getQuantityStringWithArg
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.ShoppingItem
import com.veltaren.android.data.model.shopping.ShoppingBucketType
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.payment.PaymentController
import com.veltaren.android.payment.pricing.CoursePriceInfo
import com.veltaren.android.payment.pricing.resolvePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.discover.OnDiscoveryItemViewedListener
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import javax.inject.Inject

/**
 * The injected trackingIdManager supplies the per-course tracking id that is put on rows and
 * passed with course clicks, so a course keeps one id across the list and its clicks.
 */
class ShoppingCartRvController @Inject constructor(
    private val context: Context,
    private val onPriceViewedListener: OnPriceViewedListener,
    private val onDiscoveryItemViewedListener: OnDiscoveryItemViewedListener,
    private val trackingIdManager: TrackingIdManager,
    private val billingExperimentPaymentController: BillingExperimentPaymentController
) : RvController() {

    /**
     * The two Long values serve as the model ids of the see-all rows and are decoded back in
     * seeAllClickListener. The two strings are both a row's listType and the header model id.
     */
    companion object {
        const val SAVED_FOR_LATER_SEE_ALL = 1L
        const val WISHLIST_SEE_ALL = 2L

        /**
         * Largest number of rows a saved-for-later or wishlist carousel shows before a see-all row
         * replaces the rest.
         */
        const val ITEM_LIMIT = 3

        const val WISHLIST = "wishlist type"
        const val SAVED_FOR_LATER = "saved for later type"
    }

    /**
     * Receives the course after the enrollment tracking events have been sent.
     */
    interface EnrollmentClickListener {
        fun onEnrollmentRequested(course: Course)
    }

    /**
     * The save and remove callbacks carry no item, so the receiver must work out the affected item
     * on its own.
     */
    interface OnItemClickListener {
        fun onSaveForLaterClick()

        fun onRemoveCartItemClick()

        fun onRemoveWishlistClick()

        fun onCourseClick(courseId: Long, trackingId: String?)

        fun onBrowseCoursesClick()

        fun onAddToCartClick(type: ShoppingBucketType, trackingId: String?)

        fun onRemoveSavedForLaterClick()

        fun onSeeAllClick(type: ShoppingBucketType)
    }

    /**
     * These sets persist across model builds and the shown code never clears them. As a result,
     * each course is reported at most once per section for the controller's lifetime.
     * Saved-for-later and wishlist rows share the second set.
     */
    private val seenCartCourseIds = HashSet<Long>()
    private val seenWishlistCourseIds = HashSet<Long>()

    internal var enrollmentListener: EnrollmentClickListener? = null
    internal var itemClickListener: OnItemClickListener? = null
    internal var savedForLateItems: List<ShoppingItem> = emptyList()
    internal var wishlistItems: List<ShoppingItem> = emptyList()
    internal var shoppingCartItems: List<ShoppingItem> = emptyList()
    /**
     * Separate from the injected trackingIdManager. It supplies the second tracking id sent with
     * discovery impressions and can be replaced by the owner.
     */
    internal var serveTrackingIdManager: TrackingIdManager = TrackingIdManager()
    /**
     * When true, buildModels puts a warning row first, even when every list is empty.
     */
    internal var showWarning: Boolean = false
    internal var warningClickListener: View.OnClickListener? = null

    /**
     * Handles cart rows. A root click passes the course id with its tracking id, while remove and
     * save-for-later report only the event.
     */
    private val clickListener =
        OnModelClickListener<ShoppingCourseItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, clickedView, _ ->
            when (clickedView.id) {
                R.id.remove -> {
                    itemClickListener?.onRemoveCartItemClick()
                }
                R.id.save_for_later -> {
                    itemClickListener?.onSaveForLaterClick()
                }
                R.id.root -> {
                    itemClickListener?.let {
                        val courseId = model.courseId
                        it.onCourseClick(courseId, trackingIdManager.getOrCreateTrackingId(courseId))
                    }
                }
            }
        }

    /**
     * The model id equals the ShoppingItem id (set in buildShoppingCartItems), so the item is
     * found again by id.
     */
    private val enrollmentClickListenerCart =
        OnModelClickListener<ShoppingCourseItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
            handleEnrollmentClick(shoppingCartItems, model.id())
        }

    /**
     * Searches the wishlist items before the saved ones, so if both hold the same id, the wishlist
     * item wins.
     */
    private val enrollmentClickListenerSaved =
        OnModelClickListener<SavedForLaterCourseOrWishlistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
            handleEnrollmentClick(wishlistItems + savedForLateItems, model.id())
        }

    private val clickListenerSavedForLaterOrWishList =
        OnModelClickListener<SavedForLaterCourseOrWishlistBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, clickedView, _ ->
            when (clickedView.id) {
                R.id.add_to_cart -> {
                    // Any listType other than SAVED_FOR_LATER is treated as the wishlist.
                    val type = if (model.listType() == SAVED_FOR_LATER) {
                        ShoppingBucketType.SAVED
                    } else {
                        ShoppingBucketType.WISHLIST
                    }
                    itemClickListener?.onAddToCartClick(type, model.trackingId())
                }
                R.id.root -> {
                    itemClickListener?.let {
                        val courseId = model.courseId
                        it.onCourseClick(courseId, trackingIdManager.getOrCreateTrackingId(courseId))
                    }
                }
                R.id.remove -> {
                    if (model.listType() == SAVED_FOR_LATER) {
                        itemClickListener?.onRemoveSavedForLaterClick()
                    } else {
                        itemClickListener?.onRemoveWishlistClick()
                    }
                }
            }
        }

    private val clickListenerBrowseCourses =
        OnModelClickListener<AllShoppingEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { _, _, _, _ ->
            itemClickListener?.onBrowseCoursesClick()
        }

    private val seeAllClickListener =
        OnModelClickListener<CartSeeAllBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
            itemClickListener?.let {
                val seeAllId = model.id()
                // Decodes the see-all row's id back to its bucket. An unknown id falls back to
                // SAVED.
                val type = if (seeAllId == SAVED_FOR_LATER_SEE_ALL) {
                    ShoppingBucketType.SAVED
                } else if (seeAllId == WISHLIST_SEE_ALL) {
                    ShoppingBucketType.WISHLIST
                } else {
                    ShoppingBucketType.SAVED
                }
                it.onSeeAllClick(type)
            }
        }

    /**
     * Emits models top to bottom: warning, then either the all-empty placeholder or the cart total
     * and rows (or a cart-empty row), then saved-for-later, then wishlist.
     */
    override fun buildModels() {
        super.buildModels()

        if (showWarning) {
            ShoppingCartWarningMessageBindingModel_()
                .shoppingCartWarningMessageId()
                .gotItClickListener(View.OnClickListener { view -> warningClickListener?.onClick(view) })
                .addTo(this)
        }

        val allEmpty = shoppingCartItems.isEmpty() && savedForLateItems.isEmpty() && wishlistItems.isEmpty()
        if (allEmpty) {
            AllShoppingEmptyBindingModel_()
                .setAllEmpty()
                .clickListener(clickListenerBrowseCourses)
                .addTo(this)
            // Returning here skips both carousels, which would have been empty anyway.
            return
        }

        if (shoppingCartItems.isNotEmpty()) {
            ShoppingItemTotalBindingModel_()
                .setTotalLabel()
                .total(shoppingCartItems.size)
                .addTo(this)

            buildShoppingCartItems()
        } else {
            CartEmptyBindingModel_()
                .setCartEmpty()
                .addTo(this)
        }

        // Each call adds nothing when its list is empty, so a missing section leaves no header.
        createSavedForLaterOrWishListCourse(savedForLateItems, SAVED_FOR_LATER, R.string.saved_for_later, SAVED_FOR_LATER_SEE_ALL)
        createSavedForLaterOrWishListCourse(wishlistItems, WISHLIST, R.string.wishlist, WISHLIST_SEE_ALL)
    }

    /**
     * The position is the index within its own carousel, starting at 0. It is used only for
     * impression reporting.
     */
    private fun buildSavedForLaterOrWishlistCourse(item: ShoppingItem, type: String, last: Boolean, position: Int) {
        val course = item.course
        val priceInfo: CoursePriceInfo = course.resolvePriceInfo()
        // Reads instructorTitles[0], so an empty instructor list throws IndexOutOfBoundsException
        // here.
        SavedForLaterCourseOrWishlistBindingModel_()
            .id(item.id)
            .courseImage(course.image480x270)
            .isPurchased(course.isUserSubscribed)
            .isInUserSubscription(course.isInUserSubscriptionAndSubs())
            .courseName(course.title)
            .instructorName(course.instructorTitles[0])
            .courseId(course.id)
            .priceInfo(priceInfo)
            .onPriceViewedListener(onPriceViewedListener)
            .isLast(last)
            .trackingId(trackingIdManager.getOrCreateTrackingId(course.id))
            .listType(type)
            .clickListener(clickListenerSavedForLaterOrWishList)
            .enrollmentClickListener(enrollmentClickListenerSaved)
            .onVisibilityChanged { _, _, percentVisibleHeight, percentVisibleWidth, _, _ ->
                onSavedForLaterImpression(course, position, percentVisibleHeight, percentVisibleWidth)
            }
            .addTo(this)
    }

    /**
     * Serves both the saved-for-later and wishlist carousels. Both check seenWishlistCourseIds, so
     * a course present in both lists is reported once.
     */
    private fun onSavedForLaterImpression(
        course: Course,
        position: Int,
        percentVisibleHeight: Float,
        percentVisibleWidth: Float
    ) {
        if (!seenWishlistCourseIds.contains(course.id)) {
            // The product of the two percentages divided by 100 must reach 90. For example, 100 ×
            // 100 / 100 = 100 records, 95 × 95 / 100 = 90.25 records, and 94 × 95 / 100 = 89.3
            // returns without marking the course seen, so a later callback can still record it.
            if (percentVisibleHeight * percentVisibleWidth / 100 < 90.0F) {
                return
            }
            recordDiscoveryImpressionEvent(course, position)
            seenWishlistCourseIds.add(course.id)
        }
    }

    /**
     * Adds a header, up to ITEM_LIMIT rows, and a see-all row when the list is longer than the
     * limit.
     */
    private fun createSavedForLaterOrWishListCourse(items: List<ShoppingItem>, type: String, stringResId: Int, seeAllId: Long) {
        if (items.isNotEmpty()) {
            val carouselTitle = context.getString(stringResId)

            SavedForLaterOrWishlistHeaderBindingModel_()
                .title(carouselTitle)
                .id(type)
                .addTo(this)

            // With 5 items, rows 0 to 2 are built with last = false, and the see-all row follows
            // as the section's end.
            if (items.size > ITEM_LIMIT) {
                for (i in 0 until ITEM_LIMIT) {
                    buildSavedForLaterOrWishlistCourse(items[i], type, false, i)
                }
                CartSeeAllBindingModel_()
                    .id(seeAllId)
                    .clickListener(seeAllClickListener)
                    .content(carouselTitle)
                    .addTo(this)
            } else {
                val size = items.size
                for (i in 0 until size) {
                    // With 2 items, only index 1 gets last = true.
                    val last = i == items.size - 1
                    buildSavedForLaterOrWishlistCourse(items[i], type, last, i)
                }
            }
        }
    }

    /**
     * Row positions start at 0 and are passed to the impression callback, which reports them
     * starting at 1.
     */
    private fun buildShoppingCartItems() {
        val length = shoppingCartItems.size
        for (i in 0 until length) {
            val item = shoppingCartItems[i]
            val course = item.course
            val priceInfo: CoursePriceInfo = course.resolvePriceInfo()
            // An absent or already-passed discount end date, or one under a minute away, yields an
            // empty discountDate string. The row also requires at least one instructor title.
            ShoppingCourseItemBindingModel_()
                .id(item.id)
                .isPurchased(course.isUserSubscribed)
                .isInUserSubscription(course.isInUserSubscriptionAndSubs())
                .courseImage(course.image480x270)
                .courseName(course.title)
                .isPending(false)
                .instructorName(course.instructorTitles[0])
                .courseId(course.id)
                .priceInfo(priceInfo)
                .onPriceViewedListener(onPriceViewedListener)
                .trackingId(trackingIdManager.getOrCreateTrackingId(course.id))
                .isCartItems(true)
                .discountDate(item.discountEndDate?.let { formatDiscount(it) } ?: "")
                .clickListener(clickListener)
                .enrollmentClickListener(enrollmentClickListenerCart)
                .onVisibilityChanged { _, _, percentVisibleHeight, percentVisibleWidth, _, _ ->
                    onCartCourseImpression(course, i, percentVisibleHeight, percentVisibleWidth)
                }
                .addTo(this)
        }
    }

    /**
     * The same visibility rule as onSavedForLaterImpression, but tracked in its own set, so a
     * course can be reported once from the cart and once from a carousel.
     */
    private fun onCartCourseImpression(
        course: Course,
        position: Int,
        percentVisibleHeight: Float,
        percentVisibleWidth: Float
    ) {
        if (!seenCartCourseIds.contains(course.id)) {
            if (percentVisibleHeight * percentVisibleWidth / 100 < 90.0F) {
                return
            }
            recordDiscoveryImpressionEvent(course, position)
            seenCartCourseIds.add(course.id)
        }
    }

    /**
     * Returns the remaining time in the largest whole unit that is at least one. For example, 2
     * days 5 hours gives the days plural with 2, 3 hours 40 minutes gives the hours plural with 3,
     * and 45 minutes gives the minutes plural with 45.
     */
    private fun formatDiscount(today: Instant): String? {
        val timeMillis = today.toEpochMilli() - Clock.now()
        // A date already in the past gives null, which the caller turns into an empty string.
        if (timeMillis < 0) {
            return null
        }
        val days = TimeUnit.MILLISECONDS.toDays(timeMillis).toInt()
        if (days > 0) {
            return context.getQuantityStringWithArg(R.plurals.deals_urgency_days_text_cart, days, days)
        }
        val hours = TimeUnit.MILLISECONDS.toHours(timeMillis).toInt()
        if (hours > 0) {
            return context.getQuantityStringWithArg(R.plurals.deals_urgency_hours_text_cart, hours, hours)
        }
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMillis).toInt()
        if (minutes > 0) {
            return context.getQuantityStringWithArg(R.plurals.deals_urgency_mins_text_cart, minutes, minutes)
        }
        // Under one minute remaining (for example 30 seconds) counts as no urgency text.
        return null
    }

    private fun getPaymentController(): PaymentController {
        return billingExperimentPaymentController.getBillingClientController()
    }

    /**
     * An id with no matching item, or an item without a course, does nothing. Otherwise, an
     * enrollment attempt is always tracked before the listener is called.
     */
    private fun handleEnrollmentClick(list: List<ShoppingItem>, id: Long) {
        val item = list.firstOrNull { it.id == id }
        if (item != null) {
            val course: Course? = item.course
            if (course != null) {
                EventTracker.track(EnrollmentAttemptEvent(course.id, EnrollmentTypeEvent.PAID.value))
                val serveTrackingId = course.serveTrackingId
                // The checkout-started event is sent only when the course has a serve tracking id,
                // although that id is not part of the event.
                if (serveTrackingId != null) {
                    EventTracker.track(
                        CartCheckoutStarted.startPaidCheckout(
                            CheckoutHeader.createCheckoutId(course.id),
                            course.id,
                            course.title
                        )
                    )
                }
                enrollmentListener?.onEnrollmentRequested(course)
            }
        }
    }

    /**
     * Converts the 0-based row index to a 1-based position and sends both tracking ids. The course
     * id is narrowed to Int, which truncates ids beyond the Int range.
     */
    private fun recordDiscoveryImpressionEvent(course: Course, position: Int) {
        onDiscoveryItemViewedListener.onItemViewed(
            "course",
            course.id.toInt(),
            trackingIdManager.getOrCreateTrackingId(course.id),
            serveTrackingIdManager.getOrCreateTrackingId(course.id),
            "shopping_carts",
            position + 1
        )
    }

}
