package com.veltaren.android.data.dao

import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.extensions.runBlockingWithUiThreadException
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.core.PartialObject

class AssetModel(
    override val database: StudentDatabase,
    internal val assetDao: AssetDao
) : StandardAbstractModel<Asset, ApiAsset>() {

    override val dao: StandardDao<Asset>
        get() = assetDao

    /**
     * Persists the partial object without its associations and returns the stored Asset.
     */
    suspend fun convertAsset(obj: PartialObject<ApiAsset, Asset>): Asset {
        return saveWithoutAssociations(obj)
    }

    suspend fun convertAssets(list: List<PartialObject<ApiAsset, Asset>>): List<Asset> {
        return saveAllWithoutAssociations(list)
    }

    /**
     * Synchronously counts the assets that are downloading or queued.
     * Blocks the calling thread and reports a [com.veltaren.android.data.extensions.MainThreadDBException]
     * when called on the main thread.
     */
    fun downloadingCountSync() = runBlockingWithUiThreadException {
        assetDao.countByDownloadStates(arrayOf(DownloadState.DOWNLOADING, DownloadState.QUEUED))
    }

    /**
     * Blocks the calling thread like downloadingCountSync, so keep it off the main thread.
     */
    fun loadAllDownloadedAssetsSync() = runBlockingWithUiThreadException {
        assetDao.getDownloadedAssets()
    }

    /**
     * Upgrade step (AppUpgrade): stores every downloaded asset again, so its captions are kept in
     * the current stored form and offer their subtitle tracks. Blocking, like the other Sync calls.
     */
    fun activateSubtitleTracks(): List<Asset> = runBlockingWithUiThreadException {
        convertAssets(assetDao.getDownloadedAssets())
    }

    /** The number of assets downloading or queued, as downloadingCountSync counts them. */
    suspend fun getInProgressCount(): Int =
        assetDao.countByDownloadStates(arrayOf(DownloadState.DOWNLOADING, DownloadState.QUEUED))

    /** Blocking, for callers that hold a lock while saving. */
    fun saveAssets(list: List<PartialObject<ApiAsset, Asset>>): List<Asset> = runBlockingWithUiThreadException {
        convertAssets(list)
    }

    fun loadAllDownloadingAssetsNotMatchingCourseIds(vararg courseIds: Long) =
        loadAllDownloadingAssetsNotMatchingCourseIdsSync(courseIds)

    fun loadAllDownloadingAssetsNotMatchingCourseIdsSync(courseIds: LongArray) = runBlockingWithUiThreadException {
        // The filter passes raw int values and includes DOWNLOADED alongside QUEUED and
        // DOWNLOADING, so finished downloads outside courseIds are returned too.
        assetDao.getAssetsExcludingCoursesAndStates(
            courseIds,
            intArrayOf(
                DownloadState.QUEUED.value,
                DownloadState.DOWNLOADING.value,
                DownloadState.DOWNLOADED.value
            )
        )
    }
}
