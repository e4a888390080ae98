package com.veltaren.android.coursetakingnew.course

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.course.CourseDownloadInfo
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.TopicInterest
import kotlinx.coroutines.flow.Flow

/**
 * The course being taken: favourites, lecture completion, downloads and certificate topics.
 */
interface CourseRepository {
    suspend fun getFirstIncompleteLectureIdForCertificate(courseId: Long): Flow<Resource<LectureUniqueId>>
    suspend fun addFavorite(courseId: Long): Flow<Resource<Unit>>
    suspend fun getCourseDownloadInfo(courseId: Long): Flow<Resource<CourseDownloadInfo>>
    suspend fun unAssignCertInterestTopicById(topicId: String): Flow<Resource<TopicInterest?>>
    suspend fun removeFavorite(courseId: Long): Flow<Resource<Unit>>
    suspend fun assignCertInterestTopicById(topicId: String): Flow<Resource<TopicInterest>>
    suspend fun markLectureComplete(id: LectureCompositeId): Flow<Resource<Lecture>>
    suspend fun markLectureIncomplete(id: LectureCompositeId): Flow<Resource<Lecture>>
    suspend fun getBadgeClassesByLearningProduct(courseId: Long): Flow<Resource<List<BadgeClass>>>
    suspend fun getCompletedLectureCount(courseId: Long): Flow<Resource<Int>>
}
