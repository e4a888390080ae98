/*
 * Builds the rows of the post-enrollment screen: the parent's models first, then a congratulations
 * header between two spacers, one card per course, and, only when items is non-empty, a section
 * header followed by rows built by the discovery component. Callers set courses, items and the
 * share listener, then request a build. Each card's clicks come back through this controller's
 * listeners.
 */
package com.veltaren.android.cart.enrollment

import android.content.Context
import com.veltaren.android.analytics.Location
import com.veltaren.eventtracking.EventTracker
import com.veltaren.android.data.model.Course
import com.veltaren.android.diagnostics.CourseDiagnostics
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.discover.DiscoveryCoursesRvComponent
import com.veltaren.android.featured.NewAbstractFeaturedCoursesRvController
import com.veltaren.android.legacy.courseCard
import com.veltaren.android.legacy.sectionHeader
import com.veltaren.android.legacy.spacer
import com.veltaren.android.legacy.textHeader
import com.veltaren.android.ufg.R

class EnrollmentRvController(
    private val context: Context,
    val getStartedClickListener: GetStartedClickListener,
    private val discoveryCoursesRvComponent: DiscoveryCoursesRvComponent,
    private val trackingIdManager: EventTracker
) : NewAbstractFeaturedCoursesRvController(context) {

    /**
     * Optional: while it is null, share clicks do nothing, unlike get-started, which is required
     * at construction.
     */
    var shareClickListener: ShareClickListener? = null

    /**
     * Replacing this list changes nothing on screen until the next model build.
     */
    var courses: List<Course> = emptyList()

    override fun buildModels() {
        super.buildModels()

        // densityDpi / 160 is the density scale, so at 480 dpi this spacer is 3 × 16 = 48 px and
        // the next one is 24 px.
        spacer {
            id("congrats spacer heaven")
            // 16dp in pixels
            height(context.resources.displayMetrics.densityDpi / 160f * 16f)
        }

        textHeader {
            id("congratulations!")
            text(context.getString(R.string.congratulations))
        }

        spacer {
            id("congrats spacer hell")
            // 8dp in pixels
            height(context.resources.displayMetrics.densityDpi / 160f * 8f)
        }

        courses.forEachIndexed { i, course ->
            courseCard {
                // Ids come from the index, so a course listed twice still gets two distinct ids.
                id("course$i")
                title(course.title)
                imageUrl(course.image240x135)
                subtitle(CourseDiagnostics.getSubtitle(course, context))
                shareClickListener(CourseClickListener(KIND_SHARE, i, course, this@EnrollmentRvController))
                getStartedClickListener(CourseClickListener(KIND_GET_STARTED, i, course, this@EnrollmentRvController))
            }
        }

        if (items.isNotEmpty()) {
            sectionHeader {
                id("Students also bought")
                text(context.getString(R.string.shopping_cart_students_also_bought))
            }

            // Each item is built with its index and items.size, and is tagged with the cart
            // location for tracking.
            items.forEachIndexed { i, item ->
                discoveryCoursesRvComponent.buildItemModels(
                    controller = this@EnrollmentRvController,
                    item = item,
                    courseSizeOption = CourseSize.CourseSizeOption,
                    index = i,
                    totalCount = items.size,
                    location = Location.CART,
                    trackingIdManager = trackingIdManager,
                    false
                )
            }
        }
    }
}
