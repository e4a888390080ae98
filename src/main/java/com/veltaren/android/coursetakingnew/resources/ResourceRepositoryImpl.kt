/*
 * Fetches a lecture's supplementary assets from the course-taking API client, hands them to the
 * asset model and returns them from a repository flow. The stored lecture is loaded and checked
 * for missing or expired extras first, but the network call runs whether or not that check passes.
 */
package com.veltaren.android.coursetakingnew.resources

import com.google.gson.reflect.TypeToken
import com.veltaren.android.core.repository.repositoryFlow
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetakingnew.data.remote.CourseTakingApiClient
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getExtras
import com.veltaren.android.data.extensions.isExpired
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.coroutines.flow.Flow

class ResourceRepositoryImpl(
    private val client: CourseTakingApiClient,
    private val lectureModel: LectureModel,
    private val assetModel: AssetModel
) : ResourceRepository {

    // Download when supplementary assets are expected but none are stored, or any stored one has expired.
    private suspend fun shouldDownloadAssets(lecture: Lecture): Boolean {
        // A lecture expecting, say, 2 supplementary assets with no stored extras triggers a
        // download; one expecting 0 falls through to the expiry check.
        if (lecture.numSupplementaryAssets > 0 && lecture.getExtras().orEmpty().isEmpty()) {
            return true
        }
        return lecture.getExtras().orEmpty().any { it.isExpired() }
    }

    override suspend fun fetchLectureResources(courseId: Long, uniqueId: LectureUniqueId): Flow<Resource<List<Asset>>> {
        return repositoryFlow(null, name = "get_resources") {
            val lecture = lectureModel.loadByUniqueId(uniqueId)
            if (lecture != null && shouldDownloadAssets(lecture)) {
                lecture.getExtras()
            }
            // A null response or null results gives an empty list, and items whose toFullObject
            // returns null are dropped, so the list never holds nulls.
            val assets = client.getSupplementaryAssets(courseId, uniqueId.lectureId)?.results?.mapNotNull { it.toFullObject() } ?: emptyList<Asset>()
            assetModel.convertAssets(assets)
            assets
        }
    }
}
