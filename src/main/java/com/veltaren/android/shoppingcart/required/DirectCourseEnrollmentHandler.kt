package com.veltaren.android.shoppingcart.required

import com.veltaren.android.analytics.EnrollmentType
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.payment.event.CourseEnrollCompleteEvent
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import org.greenrobot.eventbus.EventBus

/**
 * Enrolls the user straight into a course that needs no purchase (free, or in the user's
 * subscription), from the cart screens.
 */
class DirectCourseEnrollmentHandler @Inject constructor(
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val courseModel: CourseModel
) {

    /**
     * Subscribes the user to the course [courseId] and answers the course as stored afterwards; the completed
     * enrollment is published for the screens waiting on it (the course landing page finishes with it).
     */
    fun enroll(courseId: Long): Single<Course> = rxSingle(Dispatchers.IO) {
        courseModel.saveCourse(client.subscribeCourse(courseId)).also {
            val type = if (it.isInUserSubscriptionAndSubs()) EnrollmentType.ConsumerSubscription(null) else EnrollmentType.Free
            EventBus.getDefault().post(CourseEnrollCompleteEvent(courseId, true, type))
        }
    }
}
