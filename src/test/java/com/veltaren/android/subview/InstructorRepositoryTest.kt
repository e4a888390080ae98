package com.veltaren.android.subview

import android.app.Application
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
 * Instructor profile: an instructor not yet stored is fetched from the stand-in server (users/{id}) with the totals
 * of the courses they teach, and stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstructorRepositoryTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun instructorIsFetchedWithTotalsAndStored() = runBlocking {
        InstructorRepository(models.instructorModel, server.signedInApi()).loadInstructor(702)

        val stored = models.instructorModel.loadById(702)!!
        assertEquals("Tomas Reyes", stored.title)
        assertEquals(640, stored.totalStudents)
        assertEquals(1, stored.numTaughtCourses)
    }
}
