/*
 * Passes each Epoxy bind of a featured course card on to an OnCourseBindListener.
 */
package com.veltaren.android.discover

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.legacy.FeaturedCourseCardNewBindingModel_

class CourseBoundListener(private val listener : OnCourseBindListener, private val courses: DiscoveryCourses) : OnModelBoundListener<FeaturedCourseCardNewBindingModel_, DataBindingEpoxyModel.DataBindingHolder> {
    override fun onModelBound(model: FeaturedCourseCardNewBindingModel_,
                              holder: DataBindingEpoxyModel.DataBindingHolder,
                              position: Int) {
        // Sends the bound model's course id together with the course group given at construction,
        // so every card in one group reports the same DiscoveryCourses.
        listener.onCourseBound(model.courseId, courses)
    }
}
