package com.veltaren.android.data.dao

import androidx.room.Dao
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId

@Dao
abstract class AssetDao : StandardDao<Asset>() {
    abstract suspend fun getDownloadedAssets(): List<Asset>

    abstract suspend fun getByResourceLectureId(compositeId: LectureCompositeId): List<Asset>

    abstract suspend fun countByDownloadStates(downloadStates: Array<DownloadState>): Int

    abstract suspend fun getAssetsExcludingCoursesAndStates(courseIds: LongArray, downloadStates: IntArray,): List<Asset>
}
