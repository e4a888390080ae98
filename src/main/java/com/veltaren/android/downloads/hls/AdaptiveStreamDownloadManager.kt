/*
 * Finds media3 downloads for lectures and restores saved lectures' downloads into the app
 * database. Each download is keyed by the string form of a combined id built from the lecture
 * composite id and the asset id. Lookups read the download index of the DownloadManager that the
 * provider supplies. The restore pass runs on a private IO scope, where failures are logged.
 */
package com.veltaren.android.downloads.hls

import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.Download
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.player.AdaptiveStreamDownloadSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class AdaptiveStreamDownloadManager @Inject constructor(
    private val exoplayerDownloadManagerProvider: ExoplayerDownloadManagerProvider,
    private val adaptiveStreamToUdemyDbConverter: AdaptiveStreamToUdemyDbConverter
) : AdaptiveStreamDownloadSource {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and the handler logs the
     * exception instead of letting it crash the process.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
        }
    )

    override fun getPlaybackDownload(playback: LecturePlayback): Download? {
        return getDownloadForLecture(playback.lecture.compositeId, playback.asset.id)
    }

    /**
     * A missing download, a failed index read or an index that is not a DefaultDownloadIndex all
     * yield null, and failures are logged.
     */
    override fun getDownloadForLecture(compositeId: LectureCompositeId, lectureAssetId: Long): Download? {
        val compositeAssetId = CombinedLectureCompositeAssetId(compositeId, lectureAssetId)
        return runCatching {
            (exoplayerDownloadManagerProvider.getDownloadManager().downloadIndex as DefaultDownloadIndex)
                .getDownload(compositeAssetId.toString())
        }.onFailure {
            Timber.e(UnspecifiedException(), "Failed to retrieve adaptive download:: $it")
        }.getOrNull()
    }

    /**
     * Match our stored lectures against any downloads we currently have.
     * If they match, persist it into our db
     */
    fun restoreDownloadFromPreviousLogin(previousLectures: List<Lecture>) {
        scope.launch {
            val allDownloads = getAllDownloads()
            previousLectures.forEach { lecture ->
                val download = allDownloads.find {
                    CombinedLectureCompositeAssetId.fromString(it.request.id).lectureCompositeId == lecture.compositeId
                }
                if (download != null) {
                    adaptiveStreamToUdemyDbConverter.persistInUdemyDb(download.request.id)
                }
            }
        }
    }

    private fun getAllDownloads(): List<Download> {
        val downloads = mutableListOf<Download>()
        // use closes the cursor even if iteration throws.
        exoplayerDownloadManagerProvider.getDownloadManager().downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) {
                downloads.add(cursor.download)
            }
        }
        return downloads
    }

    companion object
}
