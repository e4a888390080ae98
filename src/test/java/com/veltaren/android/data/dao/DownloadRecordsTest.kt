package com.veltaren.android.data.dao

import android.app.Application
import com.veltaren.android.client.ApiService
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.model.DownloadQueueItem
import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.OfflineProgress
import com.veltaren.android.data.model.ZombieDownload
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Downloads: an asset fetched from the stand-in server is queued for download; its DRM licences are kept until they
 * expire; progress made offline and downloads left behind are recorded for later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadRecordsTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())
    private val db = models.db

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun queuedAssetLicencesAndOfflineRecords() = runBlocking {
        val assets = DataModule.provideAssetModel(db)
        val asset = assets.convertAsset(server.signedIn(ApiService::class.java).getAsset(9001))

        DataModule.provideDownloadQueueModel(db, assets).insertDownload(asset, DownloadQueueItem(9001, "/tmp/why-kotlin.part"))
        assertEquals("/tmp/why-kotlin.part", db.downloadQueueDao.getByAssetId(9001)!!.tempPath)
        assertEquals(DownloadState.QUEUED, assets.loadById(9001)!!.downloadState)

        val licences = DataModule.provideDrmLicenseModel(db)
        licences.saveOfflineLicense(9001, 2_000L, "offline-licence")
        assertEquals("offline-licence", db.drmLicenseDao.getOfflineLicense(9001, 1_000L))
        assertNull(db.drmLicenseDao.getOfflineLicense(9001, 3_000L))

        DataModule.provideOfflineProgressModel(db).saveWithoutAssociations(OfflineProgress("""[{"lecture": 4002}]""", 1))
        assertEquals(listOf("""[{"lecture": 4002}]"""), db.offlineProgressDao.getAll().map { it.progressData })
        val zombies = DataModule.provideZombieDownloadModel(db)
        zombies.saveWithoutAssociations(ZombieDownload(assetId = 9001))
        assertTrue(zombies.zombieDownloadsAvailable(9001))
    }
}
