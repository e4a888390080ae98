/*
 * Factory whose get fetches the activity from its provider each time and returns the course id
 * from the companion's courseId as an untyped value.
 */
package com.veltaren.android.coursetaking

import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity
import dagger.internal.Factory
import javax.inject.Provider

class CourseResourcesModule_CourseResourceContainerActivityModule_Companion_CourseIdFactory(
    val activityProvider: Provider<CourseResourcesContainerActivity>
) :
    Factory<Any> {

    override fun get(): Any = CourseResourcesModule.CourseResourceContainerActivityModule.courseId(
        activityProvider.get())
}
