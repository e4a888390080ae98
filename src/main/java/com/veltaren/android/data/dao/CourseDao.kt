package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.course.CourseDownloadInfo
import com.veltaren.android.data.model.course.PricingUpdate
import com.veltaren.android.data.model.lecture.LectureUniqueId
import org.threeten.bp.Instant

/**
 * The courses table: the user's enrolled, favourite, archived and downloaded courses, in the order
 * the user last used them, with their progress and prices.
 */
@Dao
abstract class CourseDao : StandardDao<Course>() {

    abstract suspend fun update(course: Course)

    abstract suspend fun getDownloadInfo(vararg courseIds: Long): List<CourseDownloadInfo>

    abstract suspend fun getByPublishedTitle(title: String?): Course?

    abstract suspend fun getAllEnrolledCourses(limit: Int, offset: Int): List<Course>

    abstract suspend fun getAllEnrolledCourses(filter: String, limit: Int, offset: Int): List<Course>

    abstract suspend fun reloadAllEnrolledCourses(vararg courseIds: Long): List<Course>

    abstract suspend fun reloadAllEnrolledCourses(courseIds: LongArray, filter: String): List<Course>

    abstract suspend fun getEnrolledCourses(enrolled: Boolean, limit: Int, offset: Int): List<Course>

    abstract suspend fun getEnrolledCourses(enrolled: Boolean, filter: String, limit: Int, offset: Int): List<Course>

    abstract suspend fun reloadEnrolledCourses(enrolled: Boolean, vararg courseIds: Long): List<Course>

    abstract suspend fun reloadEnrolledCourses(enrolled: Boolean, courseIds: LongArray, filter: String): List<Course>

    abstract suspend fun getFavoriteCourses(limit: Int, offset: Int): List<Course>

    abstract suspend fun reloadFavoriteCourses(vararg courseIds: Long): List<Course>

    abstract suspend fun getArchivedCourses(limit: Int, offset: Int): List<Course>

    abstract suspend fun reloadArchivedCourses(vararg courseIds: Long): List<Course>

    abstract suspend fun getCoursesWithOfflineContent(limit: Int, offset: Int): List<Course>

    abstract suspend fun reloadCoursesWithOfflineContent(vararg courseIds: Long): List<Course>

    abstract suspend fun updateProgress(courseId: Long, progress: Int)

    abstract suspend fun updateFavoriteTime(courseId: Long, time: Instant?)

    abstract suspend fun updateWishlisted(courseId: Long, wishlisted: Boolean)

    abstract suspend fun updateLastAccessedLectureId(courseId: Long, lectureUniqueId: LectureUniqueId?)

    abstract suspend fun updateArchiveTime(courseId: Long, time: Instant?)

    /** Forgets the user's own state of a course (progress, last lecture, times). */
    abstract suspend fun resetCourseState(courseId: Long)

    /** Marks the courses as no longer enrolled. */
    abstract suspend fun unsubscribeCourses(vararg courseIds: Long)

    /** Moves the course to the front of the recently used order. */
    abstract suspend fun updateLastAccessedTimeAndSortOrder(courseId: Long, time: Instant)

    abstract suspend fun updateCoursePricing(pricingUpdate: PricingUpdate)

    abstract suspend fun updateCompletedLectureCount(courseId: Long, count: Int)

    abstract suspend fun getSentCompletedLectureCount(courseId: Long): Long
}
