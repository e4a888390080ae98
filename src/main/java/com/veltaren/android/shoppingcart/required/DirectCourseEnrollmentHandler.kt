package com.veltaren.android.shoppingcart.required

import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

/**
 * Enrolls the user straight into a course that needs no purchase (free, or in the user's
 * subscription), from the cart screens.
 */
class DirectCourseEnrollmentHandler @Inject constructor(
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val courseModel: CourseModel
) {

    /** Subscribes the user to the course [courseId] and answers the course as stored afterwards. */
    fun enroll(courseId: Long): Single<Course> = rxSingle(Dispatchers.IO) {
        courseModel.saveCourse(client.subscribeCourse(courseId))
    }
}
