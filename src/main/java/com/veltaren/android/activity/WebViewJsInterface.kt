package com.veltaren.android.activity

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.veltaren.android.data.model.course.ApiCourse
import javax.inject.Inject

/**
 * The "AndroidClient" object a trusted checkout or enrollment page calls. Each call carries its
 * data as JSON and is handed, on the main thread, to [onEnrolledCallback].
 */
class WebViewJsInterface @Inject constructor(private val objectMapper: ObjectMapper) {

    var onEnrolledCallback: WebViewOnEnrolledCallback? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun post(action: WebViewOnEnrolledCallback.() -> Unit) {
        mainHandler.post { onEnrolledCallback?.action() }
    }

    @JavascriptInterface
    fun dismiss() = post { onDismissed() }

    @JavascriptInterface
    fun coursesEnrolled(coursesJson: String) {
        val courses = objectMapper.readValue<List<ApiCourse>>(coursesJson)
        post { onCoursesEnrolled(courses) }
    }

    @JavascriptInterface
    fun enrollmentCancelled() = post { onEnrollmentCancelled() }

    @JavascriptInterface
    fun courseForward(courseId: String) {
        val id = courseId.toLong()
        post { onCourseForward(id) }
    }

    @JavascriptInterface
    fun finish() = post { onFinishRequested() }

    @JavascriptInterface
    fun postEnrollment(courseJson: String) {
        val course = objectMapper.readValue<ApiCourse>(courseJson)
        post { onPostEnrollment(course) }
    }

    @JavascriptInterface
    fun subscriptionSuccess(responseJson: String) {
        val response = objectMapper.readValue<SuccessSubsResponse>(responseJson)
        post { onSubscriptionSuccess(response) }
    }
}
