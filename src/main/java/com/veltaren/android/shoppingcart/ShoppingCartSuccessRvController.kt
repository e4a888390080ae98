/*
 * Builds the Epoxy models for the screen shown after a course is added to the cart, always in the
 * same order. The order is: a success header, the added course with its resolved price, a
 * "students also bought" header when there are items, one block per DiscoveryCourses item drawn by
 * shoppingCartCourseRvComponent, and a continue-to-cart button. Setting course triggers a rebuild.
 * The button's click is passed on to itemClickListener, which the fragment sets in fetchData.
 */
package com.veltaren.android.shoppingcart

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.payment.pricing.resolvePriceInfo
import com.veltaren.android.payment.pricing.OnPriceViewedListener
import com.veltaren.android.shoppingcart.enrollment.CourseToInstructorTitlesConverter
import com.veltaren.android.shoppingcart.required.ShoppingCartCourseRvComponent
import com.veltaren.android.ufg.R
import javax.inject.Inject

/**
 * Powers the screen shown after a course was added to the cart.
 */
class ShoppingCartSuccessRvController @Inject constructor(
    private val context: Context,
    private val shoppingCartCourseRvComponent: ShoppingCartCourseRvComponent,
    private val trackingIdManager: TrackingIdManager,
    private val onPriceViewedListener: OnPriceViewedListener,
    private val converter: CourseToInstructorTitlesConverter
) :
    AbstractShoppingCartRvController(context) {

    interface OpenCartListener {

        /**
         * Invoked when the continue-to-cart button is clicked.
         */
        fun onOpenCartClicked()
    }

    /**
     * Worked out once, at construction, from dimension resources.
     */
    private val carouselPadding = buildCarouselPadding()

    internal var course: Course? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * While null, clicks on the continue-to-cart button do nothing.
     */
    internal var itemClickListener: OpenCartListener? = null

    private fun buildCarouselPadding(): Carousel.Padding {
        val sidePadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_8)
        // Start padding adds the tablet inset to the side padding: with 16px side and 32px tablet
        // values, start is 48px and end is 16px.
        val startPadding = context.resources.getDimensionPixelOffset(R.dimen.tablet_side_padding) + sidePadding
        val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_12)
        // In order: left, top, right and bottom padding, then item spacing, which reuses the
        // vertical value.
        return Carousel.Padding(startPadding, verticalPadding, sidePadding, verticalPadding, verticalPadding)
    }

    override fun buildModels() {
        // The base class's models are added first, ahead of this screen's models.
        super.buildModels()

        ShoppingCartHeaderSuccessBindingModel_()
            .setSuccessDescription()
            .text(context.getString(R.string.shopping_cart_youve_added))
            .addTo(this)

        course?.let {
            // The price is resolved on each build, so rebuilding after a price event shows the new
            // price.
            val priceInfo = it.resolvePriceInfo()

            ShoppingCartAddedCourseBindingModel_()
                .setCourseModelId()
                .title(it.title)
                .image(it.image240x135)
                .instructorName(converter.convert(it))
                .courseId(it.id)
                .priceInfo(priceInfo)
                .onPriceViewedListener(onPriceViewedListener)
                .addTo(this)
        }
        // Without items, the header is left out so no empty section appears.
        if (items.isNotEmpty()) {
            ShoppingCartHeaderSmallSuccessBindingModel_()
                .setStudentsAlsoBought()
                .title(context.getString(R.string.shopping_cart_students_also_bought))
                .addTo(this)
        }
        items.forEachIndexed { index, item ->
            val courses = item as DiscoveryCourses

            // Passes the item's index and the total item count, plus the shared carousel padding.
            shoppingCartCourseRvComponent.bindCourses(
                this,
                courses,
                index,
                items.size,
                trackingIdManager,
                false,
                carouselPadding
            )
        }

        ShoppingCartContinueToCartBindingModel_()
            .setContinueToCartDescription()
            .clickListener(clickListener)
            .addTo(this)
    }

    internal val clickListener =
        OnModelClickListener<ShoppingCartContinueToCartBindingModel_, DataBindingEpoxyModel.DataBindingHolder> { model, parentView, clickedView, position ->
            itemClickListener?.onOpenCartClicked()
        }
}
