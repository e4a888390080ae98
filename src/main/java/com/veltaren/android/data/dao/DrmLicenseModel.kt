/*
 * Stores DRM license strings and their expirations in the drm_license row found by courseId. Save
 * methods reuse that row, or insert an empty one, then write only the offline or the online half.
 * Clear methods null one half and leave a missing row alone.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.DrmLicense
import timber.log.Timber

class DrmLicenseModel(
    val db: StudentDatabase,
    val drmLicenseDao: DrmLicenseDao
) : StandardAbstractModel<DrmLicense, DrmLicense>() {

    override val dao: StandardDao<DrmLicense>
        get() = drmLicenseDao

    override val database: StudentDatabase
        get() = db

    /**
     * Nulls both offline fields and leaves the online ones unchanged; does nothing when no row
     * exists for this id.
     */
    suspend fun clearOfflineLicense(assetId: Long) {
        val existingLicense = drmLicenseDao.getLicense(assetId)
        if (existingLicense != null) {
            existingLicense.offlineLicense = null
            existingLicense.offlineLicenseExpiration = null
            drmLicenseDao.update(existingLicense)
        }
    }

    suspend fun clearOnlineLicense(assetId: Long) {
        val existingLicense = drmLicenseDao.getLicense(assetId)
        if (existingLicense != null) {
            existingLicense.onlineLicense = null
            existingLicense.onlineLicenseExpiration = null
            drmLicenseDao.update(existingLicense)
        }
    }

    /**
     * Inserts a row with only courseId set, then reads it back by courseId so the caller gets the
     * stored entity; returns null if that read finds nothing.
     */
    suspend fun createLicense(assetId: Long): DrmLicense? {
        val license = DrmLicense(courseId = assetId)
        drmLicenseDao.insert(license)
        return drmLicenseDao.getLicense(assetId)
    }

    suspend fun saveOfflineLicense(assetId: Long, licenseExpiration: Long, license: String?) {
        // Null only when the read-back after creation finds no row, which is logged rather than
        // thrown.
        var drmLicense = drmLicenseDao.getLicense(assetId) ?: createLicense(assetId)

        if (drmLicense == null) {
            Timber.e(UnspecifiedException(), "Unable to save offline license")
        } else {
            drmLicense.offlineLicense = license
            drmLicense.offlineLicenseExpiration = licenseExpiration
            drmLicenseDao.update(drmLicense)
        }
    }

    suspend fun saveOnlineLicense(assetId: Long, licenseExpiration: Long, license: String?) {
        var drmLicense = drmLicenseDao.getLicense(assetId) ?: createLicense(assetId)

        if (drmLicense == null) {
            Timber.e(UnspecifiedException(), "Unable to save online license")
        } else {
            drmLicense.onlineLicense = license
            drmLicense.onlineLicenseExpiration = licenseExpiration
            drmLicenseDao.update(drmLicense)
        }
    }
}
