/*
 * Reports one impression per course id once that course's result card is at least 90% visible.
 * Epoxy calls onVisibilityChanged on every visibility change. The trackedCourseIds set held by the
 * shared SearchResultsRvComponent turns all later calls for that id into no-ops, including calls
 * from other listeners on the same component. The three discovery item types report through the
 * component's discoveryItemViewedListener, and SEARCH_ALL_COURSES sends a SearchImpressionEvent.
 * Any other type, or a null type, sends nothing but is still marked as tracked.
 */
package com.veltaren.android.search

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.veltaren.android.analytics.datadog.AbstractDatadogLogger
import com.veltaren.android.analytics.eventtracking.TrackingId
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.analytics.eventtracking.events.SearchImpressionEvent
import com.veltaren.android.legacy.SearchResultCourseNewBindingModel_
import com.veltaren.eventtracking.EventTracker

/**
 * Sends an impression event once per course when its model becomes mostly visible.
 */
class CourseImpressionListener(private val rvComponent: SearchResultsRvComponent,
                               private val course: SearchResultCourseModel,
                               private val itemType: CourseItemType?,
                               private val trackingIdManager: TrackingIdManager,
                               private val position: Int) : OnModelVisibilityChangedListener<SearchResultCourseNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {
    override fun onVisibilityChanged(model: SearchResultCourseNewBindingModel_,
                                     view: DataBindingEpoxyModel.DataBindingHolder,
                                     percentVisibleHeight: Float,
                                     percentVisibleWidth: Float,
                                     visibleHeight: Int,
                                     visibleWidth: Int) {
        if (!rvComponent.trackedCourseIds.contains(course.courseId)) {
            // Both inputs are percentages from 0 to 100, so this gives the visible share of the
            // area. For example, 95 × 95 / 100 = 90.25 passes, while 100 × 89 / 100 = 89 does not.
            val percentVisible = percentVisibleHeight * percentVisibleWidth / 100
            if (percentVisible >= 90f) {
                when (itemType) {
                    CourseItemType.DISCOVERY_ALL_COURSES, CourseItemType.DISCOVERY_WISHLIST_COURSES, CourseItemType.DISCOVERY_TAUGHT_COURSES -> {
                        // itemType is non-null here because it matched one of the three discovery
                        // values, so the else case can only be DISCOVERY_WISHLIST_COURSES.
                        val collectionName = when (itemType!!.ordinal) {
                            CourseItemType.DISCOVERY_ALL_COURSES.ordinal -> "discovery_all_courses"
                            CourseItemType.DISCOVERY_TAUGHT_COURSES.ordinal -> "taught_courses"
                            else -> "user_wishlisted_courses"
                        }
                        // Two tracking ids are sent: one looked up in the component's manager, and
                        // one from this listener's manager through getOrCreateTrackingId with an
                        // empty second argument. position is zero-based, so the first row is
                        // reported as 1.
                        rvComponent.discoveryItemViewedListener.onItemViewed("course",
                                course.courseId.toInt(),
                                rvComponent.trackingIdManager.getTrackingId(course.courseId),
                                trackingIdManager.getOrCreateTrackingId(course.courseId, ""),
                                collectionName,
                                position + 1)
                    }
                    CourseItemType.SEARCH_ALL_COURSES -> {
                        val searchTrackingId = trackingIdManager.getOrCreateTrackingId(course.courseId, "")
                        // The search-term id is the additionalTrackingId of the entry keyed by
                        // this course id and an empty string; it is null when that entry is
                        // missing.
                        val trackingIdwithSearchTerm = trackingIdManager.getTrackingId(TrackingId(course.courseId, ""))?.additionalTrackingId
                        val trackingIdDataLogger: AbstractDatadogLogger? = rvComponent.trackingIdDataLogger
                        // A missing id is only logged with the course id attached; the event below
                        // is still sent, carrying the null.
                        if (searchTrackingId == null) {
                            trackingIdDataLogger!!.logWithPriority("retrieved null TrackingId from SearchResultsRvComponent", attributes = mutableMapOf("courseId" to course.courseId))
                        }
                        if (trackingIdwithSearchTerm == null) {
                            trackingIdDataLogger!!.logWithPriority("retrieved null search TrackingId from SearchResultsRvComponent", attributes = mutableMapOf("courseId" to course.courseId))
                        }
                        EventTracker.track(SearchImpressionEvent(
                                "course",
                                course.courseId.toInt(),
                                searchTrackingId,
                                trackingIdwithSearchTerm
                        ))
                    }
                    else -> {
                    }
                }
                // The id is marked here, after the when, so types that sent nothing are also never
                // checked again.
                rvComponent.trackedCourseIds.add(course.courseId)
            }
        }
    }
}
