package com.veltaren.android.learningpath

import android.app.Application
import com.veltaren.android.api.ApiClient
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.context.ApplicationContext
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.data.model.Relations
import com.veltaren.android.di.B2bUserModule
import com.veltaren.android.usecase.UpdateEnrolledLearningPathsUseCase
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.b2bDataManager
import com.veltaren.standin.signedIn
import com.veltaren.standin.unusedInstance
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Enrolled learning paths (my courses): with none stored, the user's enrolled paths come from the stand-in server and are stored and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearningPathDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    @Test
    fun enrolledPathsAreFetchedStoredAndReadBack() = runBlocking {
        ApplicationContext.init(RuntimeEnvironment.getApplication())
        SecurePreferences.init("enrolled-paths-test")
        SecurePreferences.getInstance().putBoolean("ufb_learning_path_flag", true)
        val manager = LearningPathDataManager(server.b2bDataManager(RuntimeEnvironment.getApplication(), SecurePreferences.getInstance()),
            UpdateEnrolledLearningPathsUseCase(server.signedIn(B2BApiClient::class.java), models.learningPathModel,
                B2bUserModule().provideUpdateEnrolledLearningPathsCache()),
            models.learningPathModel, unusedInstance(ApiClient::class.java))

        assertEquals(listOf("Android with Kotlin"), manager.loadInitialEnrolledPaths(4).map { it.title })
        assertEquals(listOf(601L), models.learningPathModel.fetchAllEnrolledPaths(Relations.NONE).map { it.id })
    }
}
