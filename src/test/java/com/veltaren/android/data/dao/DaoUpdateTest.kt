package com.veltaren.android.data.dao

import android.app.Application
import androidx.room.Room
import com.veltaren.android.data.db.StudentDatabase
import com.veltaren.android.data.model.LearningPathResource
import com.veltaren.android.data.model.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A stored row updated through its DAO keeps its id and reads back with the new values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoUpdateTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StudentDatabase::class.java).build()

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun updatedUserIsReadBack() = runBlocking {
        db.userDao.insert(user("Ada"))

        db.userDao.update(user("Grace"))

        assertEquals("Grace", db.userDao.getById(7)?.title)
    }

    @Test
    fun updatedLearningPathResourceIsReadBack() = runBlocking {
        db.learningPathResourceDao.insert(LearningPathResource(8, "https://example.com/old", null))

        db.learningPathResourceDao.update(LearningPathResource(8, "https://example.com/new", "image.png"))

        val resource = db.learningPathResourceDao.getById(8)
        assertEquals(listOf("https://example.com/new", "image.png"), listOf(resource?.url, resource?.image))
    }

    private fun user(title: String) =
        User(7, title, null, null, false, 0, null, null, false, 0, null, null, locale = null)
}
