package com.veltaren.android.shoppingcart.required

import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.payment.enrollInFreeOrSubscriptionCourse
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import org.greenrobot.eventbus.EventBus

/**
 * Enrolls the user straight into a course that needs no purchase (free, or in the user's
 * subscription), from the course page and the cart screens; holds what the enrolment
 * ([enrollInFreeOrSubscriptionCourse]) works with.
 */
class DirectCourseEnrollmentHandler @Inject constructor(
    val apiClient: UdemyAPI20.UdemyAPI20Client,
    val graphqlClient: GraphqlClient,
    val courseModel: CourseModel,
    val userSource: UserSource,
    val eventBus: EventBus
) {

    /**
     * Enrolls the user in the course [courseId] and answers the course as stored afterwards; the completed
     * enrollment is published for the screens waiting on it (the course landing page finishes with it).
     */
    fun enroll(courseId: Long): Single<Course> = rxSingle(Dispatchers.IO) { enrollInFreeOrSubscriptionCourse(courseId) }
}
