/*
 * Enrolls the user in a free or subscription course as an extension of
 * DirectCourseEnrollmentHandler, using its courseModel, userSource, apiClient, graphqlClient and
 * eventBus. It first tracks an attempt with its enrollment type and marks the course enrolled
 * locally. Then it enrolls remotely and saves the resulting course. Finally it posts
 * CourseEnrollCompleteEvent, which is false before throwing on failure and true with the
 * enrollment type on success.
 */
package com.veltaren.android.payment

import com.veltaren.android.analytics.BrazeAnalytics
import com.veltaren.android.analytics.EnrollmentType
import com.veltaren.android.analytics.eventtracking.events.EnrollmentAttemptEvent
import com.veltaren.android.analytics.eventtracking.events.EnrollmentTypeEvent
import com.veltaren.android.core.extensions.toInstant
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.extensions.getSubscriptionCourses
import com.veltaren.android.data.model.Course
import com.veltaren.android.payment.event.CourseEnrollCompleteEvent
import com.veltaren.android.shoppingcart.required.DirectCourseEnrollmentHandler
import com.veltaren.eventtracking.EventTracker

suspend fun DirectCourseEnrollmentHandler.enrollInFreeOrSubscriptionCourse(courseId: Long): Course {
    // An unknown id throws IllegalArgumentException before any tracking or local change.
    val course = courseModel.loadById(courseId) ?: throw IllegalArgumentException("Course not found!")
    // A free course counts as FREE. Otherwise the type depends on whether the user's subscription
    // reports a product type for this id. A null subscription also gives null here, so it falls to
    // CONSUMER_SUB.
    val enrollmentType = if (course.isFree()) EnrollmentTypeEvent.FREE else {
        val subscription = userSource.user.getSubscriptionCourses()
        if (subscription?.productType(courseId) != null) {
            EnrollmentTypeEvent.UDEMY_PRO
        } else {
            EnrollmentTypeEvent.CONSUMER_SUB
        }
    }

    EventTracker.track(EnrollmentAttemptEvent(courseId, enrollmentType.value))

    // The local record is marked enrolled with the current clock instant before any remote call is
    // made.
    courseModel.markEnrolled(course, Clock.now().toInstant())

    val enrolledCourse = when {
        // A course outside the user's subscription is enrolled through apiClient.subscribeCourse,
        // and a "free course" event is logged to Braze.
        !course.isInUserSubscriptionAndSubs() -> {
            apiClient.subscribeCourse(
                course.id).also {
                BrazeAnalytics.logEvent("Enrolled in free course")
            }
        }
        // Subscription courses are enrolled by hasCompletedCourse (the enrollment mutation); the
        // already loaded course is returned when it reports an enrollment.
        graphqlClient.hasCompletedCourse(course.id) -> course
        else -> run {
            // Listeners are told of the failure before the exception reaches the caller.
            eventBus.post(CourseEnrollCompleteEvent(courseId, false))
            throw IllegalStateException("Enrollment via subscription was unsuccessful!")
        }
    }

    // Courses outside the user's subscription are reported as free enrollments
    val completedEnrollmentType = if (!course.isInUserSubscriptionAndSubs()) {
        EnrollmentType.Free
    } else {
        val subscription = userSource.user.getSubscriptionCourses()
        // productType may be null, and it is passed into ConsumerSubscription as is.
        EnrollmentType.ConsumerSubscription(subscription?.productType(courseId))
    }
    
            val enrolledCourseResult = enrolledCourse!!
    

        .let {
            // The course as saved, not the API response, is what this function returns.
            courseModel.saveCourse(it)
        }

    // The success event is posted only after the course is saved.
    eventBus.post(
        CourseEnrollCompleteEvent(
            courseId,
            true,
            completedEnrollmentType
        )
    )

    return enrolledCourseResult
}
