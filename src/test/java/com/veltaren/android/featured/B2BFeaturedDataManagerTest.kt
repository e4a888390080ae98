package com.veltaren.android.featured

import android.app.Application
import com.veltaren.android.B2BDataManager
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.di.UfgAppValues
import com.veltaren.android.discover.DiscoveryCategories
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.learningpath.LearningPathDataManager
import com.veltaren.android.usecase.UpdateMyCoursesUseCase
import com.veltaren.android.user.UserApiClient
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import com.veltaren.standin.unusedInstance
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The featured tab: a later page of the organisation's discovery units comes from the stand-in server, is read into
 * the featured page's units (course carousels, category pills) and its courses and categories are stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class B2BFeaturedDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    private fun unusedGraphql() = Proxy.newProxyInstance(GraphqlClient::class.java.classLoader, arrayOf(GraphqlClient::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as GraphqlClient

    @Test
    fun laterFeaturedPageIsReadAndStored() {
        val user = runBlocking { models.userModel.save(server.signedIn(UserApiClient::class.java).getUser()) }
        val categories = DataModule.provideCourseCategoryModel(models.db)
        val manager = B2BFeaturedDataManager(server.signedIn(B2BApiClient::class.java), unusedGraphql(),
            unusedInstance(UpdateMyCoursesUseCase::class.java), models.courseModel, models.instructorModel,
            DataModule.provideCourseMetadataModel(models.db), user, UfgAppValues(), unusedInstance(LearningPathDataManager::class.java),
            models.learningPathModel, unusedInstance(B2BDataManager::class.java), categories,
            unusedInstance(AssessmentRepository::class.java), unusedInstance(RemoteConfigUtil::class.java))

        val page = manager.fetchUnits(7, Page(true, 1), TrackingIdManager()).blockingGet()

        val courses = page.results[0] as DiscoveryCourses
        assertEquals("Leadership", courses.title)
        assertEquals(listOf(302L), courses.courses.map { it.id })
        assertEquals(listOf("Development", "Leadership"), (page.results[1] as DiscoveryCategories).courseCategories.map { it.title })
        assertEquals(2, page.lastIndex)
        assertFalse(page.hasMore)
        assertEquals("Running Good Meetings", models.courseModel.loadCourseSync(302)!!.title)
        assertEquals(listOf(11L, 12L), categories.fetchCategoriesBySortOrderAscSync().map { it.id }.sorted())
    }
}
