/*
 * Lists the events that WebViewJsInterface delivers to its onEnrolledCallback. WebViewFragment
 * handles each one by finishing the activity or navigating to another screen.
 */
package com.veltaren.android.activity

import com.veltaren.android.data.model.course.ApiCourse

interface WebViewOnEnrolledCallback {
    fun onDismissed()
    fun onCoursesEnrolled(courses: List<ApiCourse>)
    fun onEnrollmentCancelled()
    fun onCourseForward(courseId: Long)
    fun onFinishRequested()
    fun onPostEnrollment(course: ApiCourse)
    fun onSubscriptionSuccess(subsResponse: SuccessSubsResponse)
}
