package com.veltaren.android.learningpath.group.data

import android.app.Application
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.data.DataModule
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Learning path folders: the organisation's folders come from the stand-in server, are stored in order and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearningPathGroupsDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())
    private val folderModel = DataModule.provideLearningPathFolderModel(models.db)

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun foldersAreFetchedStoredAndReadBack() = runBlocking {
        val manager = LearningPathGroupsDataManager(server.signedIn(B2BApiClient::class.java), folderModel)

        val fetched = manager.loadLearningPathCustomGroups(refresh = false).blockingGet()!!

        assertEquals(listOf("Mobile team", "New managers"), fetched.map { it.title })
        val stored = folderModel.dao.getAll().sortedBy { it.sortOrder }
        assertEquals(listOf(8801L to "Mobile team", 8802L to "New managers"), stored.map { it.id to it.title })
        assertEquals("Paths for the people who build our apps.", stored[0].descriptions.single().text)
    }
}
