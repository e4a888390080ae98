package com.veltaren.android.videoshared.drm

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.core.util.Clock
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.util.ModelInjectHelper
import com.veltaren.android.di.B2BInjector
import com.veltaren.standin.ShadowMediaDrm
import com.veltaren.standin.ShadowRealTimeAudioTrack
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.net.ssl.HttpsURLConnection

/**
 * The protected lecture "Lambdas": its DRM licence is asked of the stand-in's licence server with the user's media
 * licence token, for streaming when it is played and for offline use when the daily refresh runs for it downloaded;
 * the server refuses, and the app goes on without a licence, keeping none (the refresh keeps the one it had).
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class, ShadowMediaDrm::class, ShadowRealTimeAudioTrack::class])
class DrmLicenceScreenTest {
    private val session = AppSession()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = StartApp.stopServer()

    private fun licenceTypes() = StartApp.server.licenceRequests().map { it.path("lic_type").asText() to it.path("auth_token").asText() }

    @Test
    fun licenceServerIsAskedWithTheUsersTokenAndItsRefusalKeepsNoLicence() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The player reads the stream over HTTPS as the platform does: it trusts this run's stand-in.
        HttpsURLConnection.setDefaultSSLSocketFactory(StartApp.server.sslContext().socketFactory)
        session.signIn()
        session.step("click:text:Kotlin from the Ground Up")
        session.step("wait:4000")
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()

        repeat(40) { if (session.findByText(session.root(session.shown), "Lambdas") == null) session.step("wait:250") }
        session.step("click:text:Lambdas")
        val player = (session.shown as CourseTakingActivity).lectureMediaManager
        repeat(40) { if (player.getPlayback()?.lecture?.id != 4006L) session.step("wait:250") }
        // Its streaming licence was asked for with the user's token and refused: the lecture is loaded without one
        // and none is kept.
        assertEquals(DrmLicenseType.STREAMING.queryValue() to "mlt-501-9003", licenceTypes().distinct().single())
        assertNull(player.getPlayback()!!.drmLicense)
        val db = B2BInjector.getAppInjector().studentDatabase()
        assertNull(runBlocking { db.drmLicenseDao.getOnlineLicense(301L, Clock.now()) })

        // As a finished DASH download leaves it: the lecture downloaded, its offline licence kept and due to expire.
        runBlocking {
            val lectures = ModelInjectHelper.current().lectureModel
            lectures.save(lectures.loadByCourseId(301L, 4006L)!!.apply { isDownloaded = true })
            DataModule.provideDrmLicenseModel(db).saveOfflineLicense(301L, Clock.now() + 60_000L, "a2V5LXNldA==")
        }
        val asked = licenceTypes().size
        // The splash scheduled the daily refresh; the device's scheduler runs it.
        val workManager = WorkManager.getInstance(app)
        val refresh = workManager.getWorkInfosForUniqueWork("offlineLicenseRefreshWorker").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(refresh.id)
        session.step("wait:3000")
        assertEquals(DrmLicenseType.DOWNLOADED.queryValue() to "mlt-501-9003", licenceTypes().drop(asked).distinct().single())
        // Refused, the kept licence stays for the next day's run.
        repeat(40) { if (workManager.getWorkInfoById(refresh.id).get()!!.state == WorkInfo.State.RUNNING) session.step("wait:250") }
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfoById(refresh.id).get()!!.state)
        assertEquals("a2V5LXNldA==", runBlocking { db.drmLicenseDao.getLicense(301L)!!.offlineLicense })
    }
}
