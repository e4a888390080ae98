package com.veltaren.android.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.veltaren.android.data.model.DrmLicense

@Dao
abstract class DrmLicenseDao : StandardDao<DrmLicense>() {
    @Query("SELECT * FROM drmLicense WHERE assetId = :assetId")
    abstract suspend fun getLicenses(assetId: Long): List<DrmLicense>

    /**
     * Same query as getLicenses but yields a single row. In the license queries below, a NULL
     * expiration never expires and one equal to currentTime counts as expired.
     */
    @Query("SELECT * FROM drmLicense WHERE assetId = :assetId")
    abstract suspend fun getLicense(assetId: Long): DrmLicense?

    @Query("SELECT offlineLicense FROM drmLicense WHERE assetId = :assetId AND (offlineLicenseExpiration is NULL OR offlineLicenseExpiration > :currentTime)")
    abstract suspend fun getOfflineLicense(assetId: Long, currentTime: Long): String?

    @Query("SELECT onlineLicense FROM drmLicense WHERE assetId = :assetId AND (onlineLicenseExpiration is NULL OR onlineLicenseExpiration > :currentTime)")
    abstract suspend fun getOnlineLicense(assetId: Long, currentTime: Long): String?

    companion object {
        const val DEFAULT_VERSION = 0
    }
}
