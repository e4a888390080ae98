/*
 * Exposes course-taking operations, each returned as a Flow of Resource built by repositoryFlow
 * from a suspend block tagged with a name string. Each block reads or writes local course and
 * lecture data through courseModel and lectureModel, calls the remote API client or the GraphQL
 * client, or hands a lecture to courseTakingDataManager. Favorite changes go to the remote client
 * first and then to the local course record, in one block and in that order. The class keeps no
 * state beyond its injected collaborators.
 */
package com.veltaren.android.coursetakingnew.course

import android.annotation.SuppressLint
import com.google.gson.reflect.TypeToken
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.coursetakingnew.data.remote.CourseTakingApiClient
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.course.CourseDownloadInfo
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.TopicInterest
import kotlinx.coroutines.flow.Flow

@SuppressLint("CheckResult")
class CourseRepositoryImpl(
    private val courseModel: CourseModel,
    private val lectureModel: LectureModel,
    assetModel: AssetModel,
    private val client: CourseTakingApiClient,
    private val graphqlClient: GraphqlClient,
    private val courseTakingDataManager: CourseTakingDataManager,
) : CourseRepository {

    override suspend fun getFirstIncompleteLectureIdForCertificate(courseId: Long): Flow<Resource<LectureUniqueId>> {
        return repositoryFlow(null, "getFirstIncompleteLecture"
        ) {
            lectureModel.getFirstIncompleteLectureIdForCertificate(courseId = courseId)
        }
    }

    /**
     * The local favorite flag is written only after addCourseToFavorites returns; if that call
     * throws, the block stops before updateFavorite and the local record keeps its old value.
     */
    override suspend fun addFavorite(courseId: Long): Flow<Resource<Unit>> = repositoryFlow(null, "addFavorite"
        ) {
            client.addCourseToFavorites(courseId)
            courseModel.updateFavorite(courseId, isFavorite = true)
        }

    override suspend fun getCourseDownloadInfo(courseId: Long): Flow<Resource<CourseDownloadInfo>>{
        return repositoryFlow(null, "getCourseDownloadInfo"
        ) {
            // The loaded download info is indexed by courseId, so the block yields whatever that
            // lookup gives for this course, which may be null when there is no entry for it.
            courseModel.loadDownloadInfoSync(courseId)[courseId]
        }
    }

    override suspend fun unAssignCertInterestTopicById(topicId: String): Flow<Resource<TopicInterest?>> {
        return repositoryFlow(null, "assignCertInterest"
        ) {
            graphqlClient.fetchTopicInterest(topicId)
        }
    }

    override suspend fun removeFavorite(courseId: Long): Flow<Resource<Unit>> = repositoryFlow(null, "removeFavorite"
    ) {
        // Same order as addFavorite: the local flag becomes false only once the remote removal has
        // returned.
        client.removeCourseFromFavorites(courseId)
        courseModel.updateFavorite(courseId, isFavorite = false)
    }

    override suspend fun assignCertInterestTopicById(topicId: String): Flow<Resource<TopicInterest>> {
        return repositoryFlow(null, "assignCertInterest"
        ) {
            graphqlClient.fetchTopicInterestBySlug(topicId)
        }
    }

    override suspend fun markLectureComplete(id: LectureCompositeId): Flow<Resource<Lecture>> {
        return repositoryFlow(null, "markLectureComplete"
        ) {
            // loadByCompositeId may give null; ?.also calls markComplete only for a lecture that
            // was found, and the block still yields that lecture, or null, as its result.
            lectureModel.loadByCompositeId(id)?.also {
                courseTakingDataManager.markComplete(it, isComplete = true)
            }
        }
    }

    override suspend fun markLectureIncomplete(id: LectureCompositeId): Flow<Resource<Lecture>> {
        return repositoryFlow(null, "markLectureIncomplete"
        ) {
            // Mirrors markLectureComplete with isComplete = false, so an unknown id marks nothing
            // and yields null.
            lectureModel.loadByCompositeId(id)?.also {
                courseTakingDataManager.markComplete(it, isComplete = false)
            }
        }
    }

    override suspend fun getBadgeClassesByLearningProduct(courseId: Long): Flow<Resource<List<BadgeClass>>>{
        return repositoryFlow(null, "badgeClasses"
        ) {
            graphqlClient.fetchEnrollmentStatus(courseId)
        }
    }

    override suspend fun getCompletedLectureCount(courseId: Long): Flow<Resource<Int>>{
        return repositoryFlow(null, "getCompletedLectureCount"
        ) {
            // The count comes only from local lecture data through lectureModel; this block makes
            // no remote call.
            lectureModel.countCompletedLectures(courseId)
        }
    }

}
