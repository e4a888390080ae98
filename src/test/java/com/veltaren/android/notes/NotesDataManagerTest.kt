package com.veltaren.android.notes

import android.app.Application
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.data.DataModule
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import com.veltaren.standin.signedInUserManager
import com.veltaren.standin.unusedInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Notes: a note added to a lecture is posted to the stand-in server and stored; the lecture's notes loaded afresh
 * come from the server (the seeded one and the new one) and are read back from the database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotesDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun addedNoteIsStoredAndListedWithTheLecturesNotes() {
        val user = models.signedInUser(server)
        val manager = NotesDataManager(DataModule.provideNoteModel(models.db), models.lectureModel, unusedInstance(DownloadManager::class.java),
            server.signedInApi(), signedInUserManager(user), models.db, models.courseModel, unusedInstance(CourseTakingContext::class.java),
            unusedInstance(CurriculumRequester::class.java))

        val added = manager.addNote(301, 4002, "Prefer val", 120, "-id", lectureNotes = true).blockingGet()!!
        assertEquals(listOf("Prefer val"), added.results.map { it.note.body })

        val loaded = manager.loadNotes(Page.create(false), refresh = true, courseId = 301, lectureId = 4002, ordering = "-id").blockingGet()!!
        assertEquals(listOf("Prefer val", "val for read-only, var for mutable"), loaded.results.map { it.note.body })
        assertEquals(listOf(120L, 95L), loaded.results.map { it.note.position })
    }

    @Test
    fun firstLoadDropsAStoredNoteTheServerNoLongerHas() {
        val user = models.signedInUser(server)
        val manager = NotesDataManager(DataModule.provideNoteModel(models.db), models.lectureModel, unusedInstance(DownloadManager::class.java),
            server.signedInApi(), signedInUserManager(user), models.db, models.courseModel, unusedInstance(CourseTakingContext::class.java),
            unusedInstance(CurriculumRequester::class.java))
        // Stored here, then removed on the server only (as from another device).
        val added = manager.addNote(301, 4002, "Prefer val", 120, "-id", lectureNotes = true).blockingGet()!!
        server.signedInApi().deleteNote(301, 4002, added.results.single().note.id).blockingAwait()

        val loaded = manager.loadNotes(Page.create(false), refresh = true, courseId = 301, lectureId = 4002, ordering = "-id").blockingGet()!!
        assertEquals(listOf("val for read-only, var for mutable"), loaded.results.map { it.note.body })
    }
}
