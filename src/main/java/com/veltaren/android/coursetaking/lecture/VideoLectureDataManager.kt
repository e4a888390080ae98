/*
 * Loads one lecture for the injected course and lecture id. It uses the local store first and
 * calls the API only when the lecture or its asset is missing or stale. fetchLecture is the entry
 * point and hands off to ensureAssetAvailable or loadLecture. loadLecture then takes one of three
 * paths: the course promo lecture, a refreshed asset for a preview lecture, or fetchLectureRemote,
 * which saves the API lecture and its supplementary assets.
 */
package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.isPreviewLecture
import com.veltaren.android.data.extensions.isStale
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureUniqueId
import javax.inject.Inject

/**
 * Fetches Lectures for the VideoLectureFragment, falling back to the remote lecture or the course's promo lecture.
 * This DataManager essentially handles that logic.
 */
class VideoLectureDataManager @Inject constructor(
    private val courseId: Long,
    private val lectureId: LectureUniqueId,
    private val courseModel: CourseModel,
    private val lectureModel: LectureModel,
    private val assetModel: AssetModel,
    private val apiClient: UdemyAPI20.UdemyAPI20Client
) : DataManager() {

    suspend fun fetchLecture(): Lecture? {
        // A local hit skips the network unless its asset needs a refresh; a miss goes straight to
        // loadLecture.
        val localLecture = lectureModel.loadByUniqueId(lectureId)
        if (localLecture != null) {
            // If this lecture has no asset, or the asset is stale, make sure the asset is available,
            // otherwise return the cached one
            val currentAsset = localLecture.getAssetSync()
            // ensureAssetAvailable checks again and may still return the local lecture when there
            // is no connection.
            return if (currentAsset == null || currentAsset.isStale()) ensureAssetAvailable(localLecture) else localLecture
        }
        return loadLecture()
    }

    suspend fun fetchLectureRemote(): Lecture {
        // The API result is given the injected courseId before the composite id below is built
        // from it.
        val lecture = apiClient.getLecture(courseId, lectureId.lectureId, false).apply {
            this.courseId = this@VideoLectureDataManager.courseId
            if (numSupplementaryAssets > 0) {
                // Each supplementary asset gets this composite id so it is linked to the lecture
                // when converted.
                val resourceLectureCompositeId = LectureCompositeId(this.courseId, uniqueId)
                val request = apiClient.getSupplementaryAssets(
                    this@VideoLectureDataManager.courseId,
                    this@VideoLectureDataManager.lectureId.lectureId
                )
                request?.results?.forEach { asset -> asset.resourceLectureCompositeId = resourceLectureCompositeId }
                assetModel.convertAssets(request.results.orEmpty())
            }
        }
        // Returns the lecture as saved by lectureModel, not the raw API object.
        return lectureModel.saveApiLecture(lecture)
    }

    suspend fun ensureAssetAvailable(lecture: Lecture): Lecture? {
        val localAsset = lecture.getAsset()
        // A local asset is used when it is fresh or when there is no connection. A quiz is returned
        // as-is even with no local asset or no connection.
        return if (localAsset != null && (!NetworkStatus.isConnected() || !localAsset.isStale()) || lecture.isQuiz) {
            lecture
        } else {
            loadLecture()
        }
    }

    suspend fun loadLecture(): Lecture? {
        val lecture = lectureModel.loadByUniqueId(lectureId)
        return when {
            // A missing or non-lecture entry falls back to the course promo, which can yield null.
            lecture == null || !lecture.isLecture -> loadPreviewLecture()
            lecture.isPreviewLecture() -> {
                lecture.apply {
                    // A preview lecture keeps its local record; only its asset is fetched again
                    // and saved.
                    val asset = apiClient.getAsset(assetId)
                    assetModel.saveWithoutAssociations(asset)
                }
            }
            else -> fetchLectureRemote()
        }
    }

    suspend fun loadPreviewLecture(): Lecture? {
        return courseModel.loadById(courseId)?.let { course ->
            if (course.promoLectureId.lectureId != lectureId.lectureId || course.promoAssetId == -1L) {
                null
            } else {
                val promoLectureId = course.promoLectureId
                (lectureModel.loadByUniqueId(promoLectureId) ?: Lecture.createPromoLecture(courseId, course.promoAssetId).apply {
                    lectureModel.saveWithNoValidateSync(this)
                }).apply {
                    val asset = apiClient.getAsset(assetId)
                    assetModel.saveWithoutAssociations(asset)
                }
            }
        }
    }
}
