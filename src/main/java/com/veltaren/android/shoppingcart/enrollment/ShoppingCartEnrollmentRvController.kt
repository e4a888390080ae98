/*
 * Builds the enrollment screen's rows in a fixed order: a spacer, the congratulations header, a
 * second spacer, and one enrolled-course row per entry in courses. When items is non-empty, a
 * "Students also bought" header follows, then the rows that bindCourses adds for each item. The
 * fragment sets courses, items and shareClickListener before it calls requestModelBuild. Each
 * row's share button forwards its own course to shareClickListener.
 */
package com.veltaren.android.shoppingcart.enrollment

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.SpacerBindingModel_
import com.veltaren.android.data.model.Course
import com.veltaren.android.shoppingcart.AbstractShoppingCartRvController
import com.veltaren.android.shoppingcart.SavedForLaterOrWishlistHeaderBindingModel_
import com.veltaren.android.shoppingcart.ShoppingCartEnrolledCourseBindingModel_
import com.veltaren.android.shoppingcart.ShoppingCartHeaderBindingModel_
import com.veltaren.android.shoppingcart.required.ShoppingCartCourseRvComponent
import com.veltaren.android.ufg.R
import javax.inject.Inject

class ShoppingCartEnrollmentRvController @Inject constructor(
    private val context : Context,
    getStartedClickListener: GetStartedClickListener,
    private val shoppingCartCourseRvComponent: ShoppingCartCourseRvComponent,
    private val trackingIdManager : TrackingIdManager,
    private val converter: CourseToInstructorTitlesConverter
) : AbstractShoppingCartRvController(context) {

    private var getStartedClickListener : GetStartedClickListener? = null
    internal var shareClickListener : ShareClickListener? = null
    internal var courses : List<Course> = emptyList()
    override fun buildModels() {
        super.buildModels()

        // The spacer height is SPACER_SIZE dp turned into pixels as densityDpi / DENSITY_DEFAULT
        // (160) × 16. For example, 480 dpi gives 3 × 16 = 48 px.
        SpacerBindingModel_()
            .id("congrats spacer heaven")
            .verticalPixels(context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * SPACER_SIZE)
            .addTo(this)

        ShoppingCartHeaderBindingModel_()
            .setCongratulationsDescription()
            .text(context.getString(R.string.congratulations))
            .addTo(this)

        // Uses an id different from the first spacer's, so the two identical spacer models stay
        // distinct.
        SpacerBindingModel_()
            .id("congrats spacer hell")
            .verticalPixels(context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * SPACER_SIZE)
            .addTo(this)

        // Ids follow the list index ("course0", "course1", …), so reordering courses changes which
        // course an id refers to. The share click reads shareClickListener at tap time, so a
        // listener set after the build still receives the tap.
        courses.forEachIndexed { index, course ->
            ShoppingCartEnrolledCourseBindingModel_()
                .id("course$index")
                .title(course.title)
                .image(course.image240x135)
                .instructorName(converter.convert(course))
                .shareClickListener(View.OnClickListener { v -> onShareCourseClick(this, course, v) })
                .getStartedClickListener(View.OnClickListener { v -> onCourseActionClick(this, course, v) })
                .addTo(this)
        }

        // items is set by the fragment, and the header and the recommendation rows are skipped
        // when it is empty.
        if (items.isNotEmpty()) {
            SavedForLaterOrWishlistHeaderBindingModel_()
                .id("Students also bought")
                .title(context.getString(R.string.shopping_cart_students_also_bought))
                .addTo(this)

            // Each call gets the item's index and the total items.size, so bindCourses knows where
            // the row sits in the list.
            items.forEachIndexed { index, item ->
                shoppingCartCourseRvComponent.bindCourses(
                    this,
                    item,
                    index,
                    items.size,
                    trackingIdManager,
                    false,
                    null
                )
            }
        }
    }

    private companion object {

        /**
         * Spacer height in density-independent units, which buildModels scales by the screen
         * density factor.
         */
        @Deprecated(message = "AH!! must refactor this")
        const val SPACER_SIZE = 16.0f

        private fun onCourseActionClick(controller: ShoppingCartEnrollmentRvController, course: Course, v: View?) {
            course.id
            // getStartedClickListener is never assigned, so this click always fails
            throw NullPointerException()
        }

        /**
         * When shareClickListener is null, the tap does nothing.
         */
        private fun onShareCourseClick(controller: ShoppingCartEnrollmentRvController, course: Course, v: View?) {
            controller.shareClickListener?.onShareClick(course)
        }
    }
}
