/*
 * Room queries over the drm_license table, looked up by courseId, where offline and online license
 * strings each carry their own expiration time.
 */
package com.veltaren.android.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.veltaren.android.data.model.DrmLicense

@Dao
abstract class DrmLicenseDao : StandardDao<DrmLicense>() {
    /**
     * Returns licenses whose offline expiration is strictly before the given time. Rows whose
     * offline expiration is null never match, because a SQL comparison with NULL yields NULL.
     */
    @Query("SELECT * FROM drm_license WHERE offlineLicenseExpiration < :nextExpDate")
    abstract suspend fun getLicenses(nextExpDate: Long): List<DrmLicense>

    @Query("SELECT * FROM drm_license WHERE courseId = :courseId")
    abstract suspend fun getLicense(courseId: Long): DrmLicense?

    @Query("SELECT offlineLicense FROM drm_license WHERE courseId = :courseId and offlineLicenseExpiration > :date")
    abstract suspend fun getOfflineLicense(courseId: Long, date: Long): String?

    @Query("SELECT onlineLicense FROM drm_license WHERE courseId = :courseId and onlineLicenseExpiration > :date")
    abstract suspend fun getOnlineLicense(courseId: Long, date: Long): String?

    @Update
    abstract suspend fun update(item: DrmLicense)

    companion object {
        const val DEFAULT_VERSION = 0
    }
}
