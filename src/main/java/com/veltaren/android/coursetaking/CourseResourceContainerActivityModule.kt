package com.veltaren.android.coursetaking

import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity

abstract class `CourseResourcesModule$CourseResourceContainerActivityModule` {
    companion object {
        /**
         * The course id is read from the lecture the activity was opened for.
         */
        fun courseId(activity: CourseResourcesContainerActivity): Long {
            return activity.lectureCompositeId.courseId
        }
    }
}
