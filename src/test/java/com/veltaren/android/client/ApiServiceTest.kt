package com.veltaren.android.client

import android.app.Application
import com.veltaren.android.api.ApiClient
import com.veltaren.android.data.model.lecture.ProgressStatus
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Lecture progress: a lecture the jobs mark complete (and then not) reads back so from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceTest {

    private val server = StandInServer.start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun lectureCompletionReadsBack() {
        val api = server.signedIn(ApiService::class.java)

        api.postLectureComplete(301, 4006)
        assertEquals(ProgressStatus.COMPLETED, api.getLecture(301, 4006, false).progressStatusServer)
        api.postLectureIncomplete(301, 4006)
        assertEquals(ProgressStatus.NOT_STARTED, api.getLecture(301, 4006, false).progressStatusServer)
    }

    /** Learning paths: the paths screens' folder and published lists come from the stand-in's paths. */
    @Test
    fun folderAndPublishedPathLists() {
        val api = server.signedIn(ApiClient::class.java)

        assertEquals(listOf("Android with Kotlin"), api.getFolderPaths(8801, 1, 20).results.map { it.title })
        assertEquals(listOf(601L), api.getPublishedPaths(1, 20).results.map { it.id })
    }
}
