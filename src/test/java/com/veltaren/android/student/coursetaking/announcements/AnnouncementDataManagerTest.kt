package com.veltaren.android.student.coursetaking.announcements

import android.app.Application
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.data.DataModule
import com.veltaren.android.util.SessionCache
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Announcements: a course's announcements (the promotional one left out) come from the stand-in on the first load of
 * the session, and are stored under the course for the next loads of the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnouncementDataManagerTest {

    private val server = StandInServer.start()
    private val models by lazy { StandInModels(RuntimeEnvironment.getApplication()) }

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun announcementsAreFetchedAndStoredUnderTheCourse() = runBlocking {
        val manager = AnnouncementDataManager(server.signedInApi(), DataModule.provideAnnouncementModel(models.db), SessionCache())

        assertEquals(listOf("New coroutines section"), manager.loadAnnouncements(301, Page(false, 1)).results.map { it.title })
        val local = manager.loadLocal(301, Page(false, 1)).results
        assertEquals(listOf(8501L to 301L), local.map { it.id to it.courseId })
    }
}
