/*
 * Background worker that renews downloaded-video licenses expiring soon. For each such license it
 * looks up the lecture and its DASH URL, builds a DOWNLOADED license URL on the endpoint source's
 * host, and fetches new keys. The keys are saved Base64-encoded with the returned expiry. Licenses
 * whose lecture or stream is gone are cleared instead.
 */
package com.veltaren.android.videoshared.drm

import android.content.Context
import android.util.Base64
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.veltaren.android.core.di.inject
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.dao.DrmLicenseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import dagger.android.ContributesAndroidInjector
import javax.inject.Inject

class OfflineLicenseRefreshWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
  @Inject lateinit var remoteLicenseFetcher: RemoteLicenseFetcher

  @Inject lateinit var drmLicenseModel: DrmLicenseModel

  @Inject lateinit var lectureModel: LectureModel

  @Inject lateinit var drmLicenseUrlBuilder: DrmLicenseUrlBuilder

  init {
    // Fills the lateinit @Inject fields before doWork can read them.
    appContext.inject(this)
  }

  override suspend fun doWork(): Result {
    // licenses expiring within the next seven days
    val expiringThreshold = Clock.now() + 604800000L
    val expiredLicensed = drmLicenseModel.drmLicenseDao.getLicenses(expiringThreshold)
    for (license in expiredLicensed) {
      val courseId = license.courseId
      val lecture = lectureModel.getLecture(courseId)
      val path = lecture?.getAsset()?.getDashUrl()

      if (lecture == null || path == null) {
        drmLicenseModel.clearOfflineLicense(courseId)
        continue
      }

      val type = DrmLicenseType.DOWNLOADED

      val licenseServerUrl =
        drmLicenseUrlBuilder.buildLicenseUrl(lecture, type, false)
          .takeIf { it != null } ?: continue

      val (keys, version) = remoteLicenseFetcher.fetchLicense(licenseServerUrl, path, type) ?: continue

      // Without keys nothing is saved, so the old license remains and qualifies again on a later
      // run.
      keys?.let {
        drmLicenseModel.saveOfflineLicense(courseId, version, Base64.encodeToString(keys, Base64.DEFAULT))
      }
    }
    // The worker reports success whatever happened to individual licenses; an exception from
    // fetchLicense ends the run instead.
    return Result.success()
  }

  /** The worker's injector, which the application's injector finds for `inject(this)`. */
  @dagger.Module
  abstract class Module {
    @ContributesAndroidInjector
    abstract fun worker(): OfflineLicenseRefreshWorker
  }
}
