/*
 * Marks a finished adaptive-stream download as downloaded in the local database. It parses the
 * combined media id, loads the lecture and its asset, and sets the asset to 100 percent progress
 * and DOWNLOADED. It saves only the asset, then reloads the lecture by the saved asset's composite
 * id. The lecture is flagged as downloaded only when it exists and has a course; otherwise an
 * error is logged.
 */
package com.veltaren.android.downloads.hls

import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.model.DownloadState
import timber.log.Timber
import javax.inject.Inject

class AdaptiveStreamToUdemyDbConverter @Inject constructor(
    private val lectureModel: LectureModel,
    private val assetModel: AssetModel,
) {

    suspend fun persistInUdemyDb(mediaIdString: String) {
        val mediaId = CombinedLectureCompositeAssetId.fromString(mediaIdString)

        // Both `!!` calls throw if the lecture or its asset cannot be found, so nothing is saved
        // in that case.
        val lecture = lectureModel.loadByCompositeId(mediaId.lectureCompositeId)!!
        val dbAsset = lecture.getAsset()!!
        dbAsset.downloadProgress = 100
        dbAsset.downloadState = DownloadState.DOWNLOADED

        // Updating the database
        val updatedAsset = assetModel.saveWithoutAssociations(dbAsset)
        val updatedLecture = lectureModel.loadByCompositeId(updatedAsset.lectureCompositeId)
        if (updatedLecture != null && updatedLecture.getCourse() != null) {
            updatedLecture.isDownloaded = true
            lectureModel.save(updatedLecture)
        } else {
            Timber.e(UnspecifiedException(), "issue updating asset on download complete! lecture != null: ${updatedLecture != null}")
        }
    }
}
