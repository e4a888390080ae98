package com.veltaren.android.coursetaking

import android.app.Activity

/**
 * Opens screens of the student module from course taking.
 */
interface StudentModuleLegacyInterface {
    fun openDiscussion(activity: Activity, courseId: Long, lectureId: Long)
}
