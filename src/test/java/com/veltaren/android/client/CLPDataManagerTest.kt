package com.veltaren.android.client

import android.app.Application
import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.analytics.datadog.EnrollmentDatadogLogger
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.data.DataModule
import com.veltaren.android.data.dao.ReviewModel
import com.veltaren.android.data.extensions.getInstructorsSync
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.payment.EnrollmentDataManager
import com.veltaren.android.payment.pricing.PricingDataManager
import com.veltaren.android.shoppingcart.ShoppingCartDataManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedInApi
import com.veltaren.standin.signedInUserManager
import com.veltaren.standin.unusedInstance
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Course landing page: the course with its instructors, its curriculum and its top reviews come from the stand-in
 * server and are stored, as the landing screen then reads them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CLPDataManagerTest {

    private val server = StandInServer.start()
    private val models = StandInModels(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        models.db.close()
        server.stop()
    }

    /** The landing page's data manager, signed in on the stand-in as the seeded user. */
    private fun manager(reviews: ReviewModel): CLPDataManager {
        val user = models.signedInUser(server)
        return CLPDataManager(models.courseModel, models.instructorModel, DataModule.provideCourseMetadataModel(models.db),
            reviews, models.lectureModel, unusedInstance(BaseAnalytics::class.java), server.signedInApi(), unusedInstance(GraphqlClient::class.java),
            signedInUserManager(user), unusedInstance(ShoppingCartDataManager::class.java), unusedInstance(PricingDataManager::class.java),
            object : EnrollmentDataManager(unusedInstance(BillingExperimentPaymentController::class.java), EnrollmentDatadogLogger()) {},
            AppFlavor("ufg", RuntimeEnvironment.getApplication()))
    }

    @Test
    fun courseCurriculumAndReviewsAreStored() {
        val reviews = DataModule.provideReviewModel(models.db)
        val manager = manager(reviews)

        val course = manager.loadCourseRemote(1, 301).blockingGet()
        manager.loadClpCurriculum(Single.just(course), localOk = false).blockingGet()
        val top = manager.getCLPInitialReviews(301).blockingGet()

        assertEquals(listOf("Mira Castell"), models.courseModel.loadCourseSync(301)!!.getInstructorsSync().map { it.title })
        assertEquals(listOf(4002L, 4003L), models.lectureModel.loadByCourseIdSync(301).filter { it.isLecture }.map { it.id }.take(2))
        assertEquals(listOf(8401L), top.map { it.id })
        assertEquals(listOf("Clear and well paced."), reviews.fetchReviewsForCourseSync(301, 0, 10).map { it.content })
    }

    @Test
    fun recommendedCoursesLeaveOutTheCourseShown() {
        val manager = manager(DataModule.provideReviewModel(models.db))
        val recommended = manager.loadClpRecommendedCourses(mutableListOf(), "clp", 6, 301).blockingGet()

        assertEquals(listOf(304L), recommended.courses.map { it.id })
        assertEquals("Kotlin für Einsteiger", models.courseModel.loadCourseSync(304)!!.title)
    }
}
