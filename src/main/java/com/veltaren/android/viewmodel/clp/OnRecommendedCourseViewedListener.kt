/*
 * Callback reporting that a recommended course was viewed, together with its tracking id.
 */
package com.veltaren.android.viewmodel.clp

interface OnRecommendedCourseViewedListener {
    fun onCourseViewed(courseId: Long, discoveryEventTrackingId: String)
}
