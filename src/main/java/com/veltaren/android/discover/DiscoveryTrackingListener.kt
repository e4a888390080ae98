/*
 * Sends the visibility and click events of featured course cards to impression tracking and course
 * navigation. The five fields are untyped and are cast per event, so what each one must hold
 * depends on the type code. Code 0 reads a category carousel item, and any other code reads a
 * course within a course group. An impression fires once a card is at least 90 percent visible by
 * area, and a click opens the course at the adapter position.
 */
package com.veltaren.android.discover

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.veltaren.android.analytics.Location
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.legacy.FeaturedCourseCardNewBindingModel_

class DiscoveryTrackingListener : OnModelClickListener<FeaturedCourseCardNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder>, OnModelVisibilityChangedListener<FeaturedCourseCardNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * These are untyped so that one class can hold either setup, and each handler casts them; a
     * value of the wrong type throws ClassCastException.
     */
    private val courses: Any?
    private val component: Any?
    private val title: Any?
    private val location: Any?
    private val type : Int

    /**
     * Fixes the type code at 1, which sends visibility events through the course branch.
     */
    constructor(courses : DiscoveryCourses,
                component: DiscoveryCoursesRvComponent,
                trackingSource: Location,
                sectionTitle: String) {
        this.type = 1
        this.courses = courses
        this.component = component
        this.location = trackingSource
        this.title = sectionTitle
    }

    /**
     * Accepts any values with an explicit type code, so the caller must pass objects that match
     * the casts in the branch that code selects.
     */
    constructor(courses: Any?,
                component: Any?,
                title: Any?,
                location: Any?,
                type: Int
    ) {
        this.type = type
        this.courses = courses
        this.component = component
        this.title = title
        this.location = location
    }

    override fun onVisibilityChanged(model: FeaturedCourseCardNewBindingModel_,
                                     holder: DataBindingEpoxyModel.DataBindingHolder,
                                     percentVisibleHeight: Float,
                                     percentVisibleWidth: Float,
                                     visibleHeight: Int,
                                     visibleWidth: Int) {
        when(type) {
            0 -> {
                val carouselItem = component as CarouselPillDataHolder
                val dataBindingHolder = holder

                // Epoxy gives both percentages on a 0 to 100 scale, so this is the visible area in
                // percent: 95 by 100 gives 95 and counts, while 90 by 90 gives 81 and does not.
                val visibleViewPercent = percentVisibleHeight * percentVisibleWidth / 100
                val discoveryComponent = courses as DiscoveryCategoriesRvComponent
                // viewedIds makes each carousel item report at most once per category component.
                if (!discoveryComponent.viewedIds.contains(carouselItem.id) && visibleViewPercent >= 90) {
                    // The reported position is 1-based in the list held in location, and an item
                    // missing from that list reports 0.
                    discoveryComponent.onDiscoveryItemViewedListener.onItemViewed(
                        title as String,
                        carouselItem.id.toInt(),
                        discoveryComponent.trackingIdManager.getOrCreateTrackingId(carouselItem.id),
                        carouselItem.serveTrackingId,
                        "discovery",
                        (location as List<CarouselPillDataHolder>).indexOf(carouselItem) + 1
                    )
                    discoveryComponent.viewedIds.add(carouselItem.id)
                }
            }
            else -> {
                val discoveryCourses = courses as DiscoveryCourses
                val course = component as Course
                val discoveryComponent = title as DiscoveryCoursesRvComponent
                val trackingManager = location as TrackingIdManager
                val featuredCourseModel = model
                val courseDataBindingHolder = holder

                // indexOf gives -1 when the course is not in the group, and that -1 is still
                // passed to trackImpression.
                val index = discoveryCourses.courses.indexOf(course)

                // Skip when the only impression recorded so far is this unit's first course,
                // except for the course at index 1
                if (index == 1 || discoveryComponent.impressions.size != 1 ||
                    !discoveryComponent.hasImpression(discoveryCourses.courses.get(0).id, discoveryCourses.title)) {
                    // Uses the same 90 percent area threshold as the carousel branch.
                    if (percentVisibleHeight * percentVisibleWidth / 100 >= 90) {
                        discoveryComponent.trackImpression(course, index, discoveryCourses.title, trackingManager)
                    }
                }


            }
        }
    }

    /**
     * Expects courses, component, location and title to hold a DiscoveryCourses, a
     * DiscoveryCoursesRvComponent, a Location and a String.
     */
    override fun onClick(model: FeaturedCourseCardNewBindingModel_, holder: DataBindingEpoxyModel.DataBindingHolder?, view: View?, position: Int) {
        val discoveryCourses = courses as DiscoveryCourses
        val discoveryComponent = component as DiscoveryCoursesRvComponent
        val trackingSource= location as Location
        val featuredCourseModel = model

        // The adapter position is used as the index into the group's courses, so it must follow
        // the list order; a position out of range throws.
        val course = discoveryCourses.courses.get(position)
        discoveryComponent.courseNavigator.openCourse(
            course.id, trackingSource,
            discoveryComponent.trackingIdManager.getOrCreateTrackingId(course.id, title as String), false)
    }
}
