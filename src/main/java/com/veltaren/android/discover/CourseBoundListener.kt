package com.veltaren.android.discover

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.legacy.FeaturedCourseCardNewBindingModel_

/**
 * For each bound card, this forwards the card's course id together with the whole DiscoveryCourses
 * unit to listener.
 */
class CourseBoundListener(private val listener : OnCourseBindListener, private val courses: DiscoveryCourses) : OnModelBoundListener<EpoxyModel<*>, Any> {
    override fun a(position: Int,
                   model: EpoxyModel<*>,
                   holder: Any) {
        // The cast throws ClassCastException if the model is not
        // FeaturedCourseCardNewBindingModel_.
        val featuredCourseModel = model as FeaturedCourseCardNewBindingModel_
        val courseHolder = holder as DataBindingEpoxyModel.DataBindingHolder<*>
        listener.onCourseBound(featuredCourseModel.courseId, courses)
    }
}
