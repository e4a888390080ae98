/*
 * Serves one lecture's supplementary assets, keyed by the composite id given at construction. It
 * reads the lecture from the local model. shouldDownloadAssets then decides whether to fetch a
 * fresh list from the API client or return the extras already stored on the lecture.
 */
package com.veltaren.android.coursetaking.resources

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getExtras
import com.veltaren.android.data.extensions.isExpired
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import timber.log.Timber

class LectureExtrasDataManager(
    private val lectureModel: LectureModel,
    private val assetModel: AssetModel,
    private val lectureCompositeId: LectureCompositeId,
    private val client: UdemyAPI20Client
) {
    suspend fun loadSupplementaryAssets(): List<Asset> {
        val lecture = lectureModel.loadByCompositeId(lectureCompositeId)
        // When no lecture is stored for the id, the error is logged and an empty list is returned
        // instead of fetching anything.
        if (lecture == null) {
            Timber.e(UnspecifiedException(), "lecture is null while loading supplementary assets")
            return emptyList()
        }
        return if (shouldDownloadAssets(lecture)) {
            val result = client.getSupplementaryAssets(
                lectureCompositeId.courseId,
                lectureCompositeId.lectureId.lectureId
            ).results.orEmpty()
            result.forEach { it.resourceLectureCompositeId = lectureCompositeId }
            assetModel.convertAssets(result)
        } else {
            // Stored extras are returned without passing through convertAssets, and null extras
            // become an empty list.
            lecture.getExtras().orEmpty()
        }
    }

    suspend fun saveExtras(extras: List<Asset>) {
        assetModel.convertAssets(extras)
        // The conversion above runs even when the lecture is missing; only the lecture save is
        // skipped in that case.
        val lecture = lectureModel.loadByCompositeId(lectureCompositeId) ?: return
        lectureModel.saveWithValidation(lecture)
    }

    /**
     * True when the lecture reports assets but has none stored (for example,
     * numSupplementaryAssets 2 with null extras) or when any stored extra is expired. A lecture
     * with 0 assets and no extras gives false.
     */
    private suspend fun shouldDownloadAssets(lecture: Lecture): Boolean {
        if (lecture.numSupplementaryAssets > 0 && lecture.getExtras().isNullOrEmpty()) {
            return true
        }

        val extras = lecture.getExtras()
        extras?.forEach {
            if (it.isExpired()) return true
        }

        return false
    }
}
