package com.veltaren.android.job

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.analytics.datadog.LectureProgressDataDogLogger
import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.model.OfflineProgress
import com.veltaren.android.data.model.converter.JsonConverter
import com.veltaren.android.core.util.VersionUtils
import com.veltaren.android.worker.WorkerTestApplication
import com.veltaren.android.worker.startWorkManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import dagger.android.AndroidInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class ProgressUpdaterWorkerTest {
    @Test
    fun progressKeptOfflineIsSentOnTheConnectedPeriodicRun() = runBlocking {
        val app = startWorkManager()
        SecurePreferences.init("progress-test")
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val api = server.signedInApi()
            val offline = DataModule.provideOfflineProgressModel(models.db)
            app.injector = AndroidInjector {
                (it as ProgressUpdaterWorker).apply {
                    apiClient = api
                    securePreferences = SecurePreferences.getInstance()
                    lectureModel = models.lectureModel
                    offlineProgressModel = offline
                    progressDataDogLogger = LectureProgressDataDogLogger().apply { versionUtils = VersionUtils(app) }
                    baseAnalytics = BaseAnalytics(FirebaseDispatcher(app))
                }
            }
            // Positions watched while a post failed, kept as the worker keeps them.
            val watched = listOf(120, 185).map { ProgressUpload(it, 400, 1, 0, 1, 1f, 0, 0, 0, 301L, 4006L, "2026-12-15T09:00:00Z") }
            offline.saveWithoutAssociations(OfflineProgress(JsonConverter.toJson(watched)!!, 0))
            fun lastWatched() = api.getSubscriberCurriculum(301L, 1, 50).results.single { it.id == 4006L }.startPositionServer

            // As the progress manager schedules it on a reconnect; the connection comes.
            ProgressUpdaterWorker.schedulePeriodicWork(app)
            val work = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.run {
                setAllConstraintsMet(work.id)
                setPeriodDelayMet(work.id)
            }
            val deadline = System.currentTimeMillis() + 60_000
            while (offline.offlineProgressDao.getAll().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)

            assertEquals(185, lastWatched())
            assertEquals(0, offline.offlineProgressDao.getAll().size)
        } finally {
            models.db.close()
            server.stop()
        }
    }
}
