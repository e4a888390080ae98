package com.veltaren.android.collections

import android.app.Application
import com.veltaren.android.data.DataModule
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
 * Collections (the learner's lists of courses): a list created and given a course on the stand-in server is stored;
 * the lists loaded afresh come from the server, and the stored ones are read back with their courses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseCollectionDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun createdListWithItsCourseIsStoredAndListed() = runBlocking {
        val manager = CourseCollectionDataManager(server.signedInApi(), DataModule.provideCourseCollectionModel(models.db))

        val created = manager.createCourseCollection("Weekend reading")
        manager.addCourseToCollection(created.id, 301)

        assertEquals(listOf("Weekend reading", "To finish this month"), manager.loadCourseCollections(refresh = true).results.map { it.title })
        assertEquals(listOf(created.id to listOf("Kotlin from the Ground Up"), 8101L to listOf("Kotlin from the Ground Up")),
            manager.loadCourseCollections(refresh = false).results.map { list -> list.id to list.courses.map { it.title } })
    }
}
