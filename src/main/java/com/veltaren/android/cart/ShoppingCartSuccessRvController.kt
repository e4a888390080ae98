/*
 * Builds the Epoxy models for the cart success list, in this order: a header, a card for the added
 * course, a "students also bought" header with one carousel card per discovery item, and a
 * continue-to-cart button. Calling setCourse triggers a rebuild. Calling setItemClickListener does
 * not, because the button's click listener reads the current ItemClickListener only when it is
 * tapped. The carousel padding is computed once from resources when the controller is constructed.
 */
package com.veltaren.android.cart

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.analytics.Location
import com.veltaren.eventtracking.EventTracker
import com.veltaren.android.payment.pricing.resolvePriceInfo
import com.veltaren.android.data.model.Course
import com.veltaren.android.diagnostics.CourseDiagnostics
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.discover.DiscoveryCoursesRvComponent
import com.veltaren.android.featured.NewAbstractFeaturedCoursesRvController
import com.veltaren.android.legacy.ContinueToCartButtonModel
import com.veltaren.android.legacy.ShoppingCartAddedHeaderModel
import com.veltaren.android.legacy.ShoppingCartCourseModel
import com.veltaren.android.legacy.ShoppingCartSectionHeaderModel
import com.veltaren.android.pricing.CoursePriceListener
import com.veltaren.android.ufg.R

class ShoppingCartSuccessRvController(private val context: Context, private val discoveryCoursesRvComponent: DiscoveryCoursesRvComponent, private val trackingIdManager: EventTracker, private val onPriceViewedListener: CoursePriceListener) : NewAbstractFeaturedCoursesRvController(context) {

    /**
     * When null, buildModels leaves out the course card and still adds the headers and button.
     */
    private var course: Course? = null
    private var itemClickListener: ShoppingCartSuccessRvController.ItemClickListener? = null
    private val carouselPadding: Carousel.Padding = buildCarouselPadding()
    /**
     * Looks up the listener at click time, so a listener set after the models were built still
     * gets the click, and a null listener makes the tap do nothing.
     */
    val clickListener: OnModelClickListener<ContinueToCartButtonModel, DataBindingEpoxyModel.DataBindingHolder> =
        OnModelClickListener { _, _, _, _ ->
            getItemClickListener()?.onContinueToCartClicked()
        }

    fun getCourse(): Course? {
        return course
    }

    fun setCourse(course: Course?) {
        this.course = course
        // Rebuilds at once so that the course card appears or disappears.
        requestModelBuild()
    }

    fun getItemClickListener(): ShoppingCartSuccessRvController.ItemClickListener? {
        return itemClickListener
    }

    fun setItemClickListener(itemClickListener: ShoppingCartSuccessRvController.ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    private fun buildCarouselPadding(): Carousel.Padding {
        val rightPadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_8)
        // The left padding adds the tablet side padding to the right padding. For example, 24 px
        // and 16 px give a left padding of 40 px and a right padding of 16 px.
        val leftPadding = context.resources.getDimensionPixelOffset(R.dimen.tablet_side_padding) + rightPadding
        val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.common_side_padding_12)
        // Epoxy reads these as left, top, right, bottom and item spacing, so the vertical value
        // also sets the gap between cards.
        return Carousel.Padding(leftPadding, verticalPadding, rightPadding, verticalPadding, verticalPadding)
    }

    public override fun buildModels() {
        // The base controller adds its models before the ones added below.
        super.buildModels()

        val youveAddedModel = ShoppingCartAddedHeaderModel()
        // Fixed ids keep each model the same across rebuilds so Epoxy can diff them, which means
        // no two models added here may share an id.
        youveAddedModel.id("you've successfully added")
        youveAddedModel.setTitle(context.getString(R.string.shopping_cart_youve_added))
        add(youveAddedModel)

        val course = course
        if (course != null) {
            // Price info is worked out again on every build, so a rebuild shows the course's
            // current pricing.
            val priceInfo = course.resolvePriceInfo()
            val coursesCardRow = ShoppingCartCourseModel()
            coursesCardRow.id("course")
            coursesCardRow.setTitle(course.title)
            coursesCardRow.setImage(course.image240x135)
            coursesCardRow.setDiagnostics(CourseDiagnostics.buildDiagnostics(course, context))
            coursesCardRow.setCourseId(course.id)
            coursesCardRow.setPriceInfo(priceInfo)
            coursesCardRow.setPriceViewedListener(onPriceViewedListener)
            add(coursesCardRow)
        }

        // The section header is added only when there are items, so an empty list shows no
        // orphaned "students also bought" title.
        if (!items.isEmpty()) {
            val studentsAlsoBoughtHeader = ShoppingCartSectionHeaderModel()
            studentsAlsoBoughtHeader.id("Students also bought")
            studentsAlsoBoughtHeader.setTitle(context.getString(R.string.shopping_cart_students_also_bought))
            add(studentsAlsoBoughtHeader)

            for (i in items.indices) {
                // Each card gets its index and the total count along with the CART location and
                // the tracker.
                discoveryCoursesRvComponent.addCourse(this, items[i], CourseSize.Carousel, i, items.size, Location.CART, trackingIdManager, false, carouselPadding)
            }
        }
        // The button is always added last, even when there is no course and there are no items.
        val actionModel = ContinueToCartButtonModel()
        actionModel.id("continue to cart button")
        actionModel.setClickListener(clickListener)
        add(actionModel)
    }

    interface ItemClickListener {
        fun onContinueToCartClicked()
    }
}
