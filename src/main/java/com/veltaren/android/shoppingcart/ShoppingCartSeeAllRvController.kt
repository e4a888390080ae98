/*
 * Builds one Epoxy row per shopping item and turns row clicks into callbacks on listeners the
 * fragment sets. Assigning items triggers requestModelBuild. buildModels gives each row the shared
 * click listeners, a price, a tracking ID and a visibility callback. The visibility callback
 * reports a discovery impression once per course ID. The enrollment click logs an enrollment
 * attempt, and a checkout start when the course has a serve tracking ID, before passing the course
 * on.
 */
package com.veltaren.android.shoppingcart

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.analytics.eventtracking.eventnode.CheckoutHeader
import com.veltaren.android.analytics.eventtracking.events.EnrollmentAttemptEvent
import com.veltaren.android.analytics.eventtracking.events.EnrollmentTypeEvent
import com.veltaren.android.analytics.eventtracking.eventsV2.checkout.CartCheckoutStarted
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.ShoppingItem
import com.veltaren.android.payment.pricing.resolvePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.discover.OnDiscoveryItemViewedListener
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import javax.inject.Inject

/**
 * The price-viewed and discovery-viewed listeners and the tracking-ID manager are injected; the
 * click listeners and the second tracking manager are set later from outside.
 */
class ShoppingCartSeeAllRvController @Inject constructor(
    private val onPriceViewedListener: OnPriceViewedListener,
    private val onDiscoveryItemViewedListener: OnDiscoveryItemViewedListener,
    private val trackingIdManager: TrackingIdManager
) : RvController() {

    private val clickListenerSavedForLaterOrWishList =
        OnModelClickListener<ShoppingCartSeeAllItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, view, index ->
            when (view.id) {
                R.id.add_to_cart -> itemClickListener?.onAddToCartClicked(model.courseId(), model.trackingId())
                R.id.remove -> itemClickListener?.onRemoveClicked(model.courseId())
                // Looks up the course by the clicked model's position in items.
                R.id.root -> itemClickListener?.onCourseClicked(items[index].course)
            }
        }

    private val enrollmentClickListener =
        OnModelClickListener<ShoppingCartSeeAllItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, _, _, _ ->
            items.find { it.id == model.courseId() }?.course?.let { course ->
                EventTracker.track(EnrollmentAttemptEvent(course.id, EnrollmentTypeEvent.PAID.value))
                // A checkout start is tracked only when the course carries a serve tracking ID;
                // the enrollment attempt is always tracked.
                course.serveTrackingId?.let {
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

    internal var itemClickListener: ShoppingCartSeeAllRvController.OnItemClickListener? = null
    internal var enrollmentListener: ShoppingCartRvController.EnrollmentClickListener? = null
    /**
     * Replaced by the fragment with the view model's manager; it supplies the serve tracking ID
     * for impressions.
     */
    internal var serveTrackingIdManager: TrackingIdManager = TrackingIdManager()
    internal var items: List<ShoppingItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Not cleared when items change, so a course reports its impression at most once for the
     * lifetime of this controller.
     */
    private val seenCourseIds = HashSet<Long>()

    override fun buildModels() {
        super.buildModels()

        items.forEachIndexed { index, item ->
            val course = item.course
            val priceInfo = course.resolvePriceInfo()

            ShoppingCartSeeAllItemBindingModel_()
                .id(item.id)
                .isPurchased(course.isUserSubscribed)
                .isInUserSubscription(course.isInUserSubscriptionAndSubs())
                .courseImage(course.image480x270)
                .courseName(course.title)
                .instructorName(course.instructorTitles[0])
                .clickListener(clickListenerSavedForLaterOrWishList)
                .enrollmentClickListener(enrollmentClickListener)
                .courseId(course.id)
                .priceInfo(priceInfo)
                .trackingId(trackingIdManager.getOrCreateTrackingId(course.id))
                .onPriceViewedListener(onPriceViewedListener)
                .onVisibilityChanged { _, _, percentVisibleHeight, percentVisibleWidth, _, _ ->
                    if (!seenCourseIds.contains(course.id) && percentVisibleHeight * percentVisibleWidth / 100 >= 90.0f) {
                        recordDiscoveryImpressionEvent(course, index)
                        seenCourseIds.add(course.id)
                    }
                }
                .also { add(it) }
        }
    }

    /**
     * Reports a 1-based position, so the first row is sent as 1, along with both the controller's
     * and the serve tracking IDs for the course.
     */
    private fun recordDiscoveryImpressionEvent(course: Course, position: Int) =
        onDiscoveryItemViewedListener.onItemViewed(
            "course",
            course.id.toInt(),
            trackingIdManager.getOrCreateTrackingId(course.id),
            serveTrackingIdManager.getOrCreateTrackingId(course.id),
            "shopping_carts",
            position + 1
        )

    /**
     * Implemented by the fragment in fetchData and called from the row click listener above.
     */
    interface OnItemClickListener {
        fun onCourseClicked(course: Course)
        fun onRemoveClicked(courseId: Long)
        fun onAddToCartClicked(courseId: Long, trackingId: String?)
    }
}
