/*
 * Declares a single contract for binding optional discovery courses into a screen-reader-aware
 * recycler view controller, with page type, user id, optional tracking manager, task-launch flag
 * and optional carousel padding supplied by the caller.
 */
package com.veltaren.android.shoppingcart.required

import com.airbnb.epoxy.Carousel
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.commonui.core.recyclerview.AccessibilityScreenReaderAwareRvController
import com.veltaren.android.data.model.DiscoveryCourses

interface ShoppingCartCourseRvComponent {
    fun bindCourses(
        controller: AccessibilityScreenReaderAwareRvController,
        courses: DiscoveryCourses?,
        pageType: Int,
        userId: Int,
        trackingIdManager: TrackingIdManager?,
        openCourseInNewTask: Boolean,
        carouselPadding: Carousel.Padding?
    )
}
