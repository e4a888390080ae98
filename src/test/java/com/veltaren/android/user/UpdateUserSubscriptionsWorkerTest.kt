package com.veltaren.android.user

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
<<<<<<< HEAD
import com.veltaren.android.dynamic.variables.VariableAssignments
import com.veltaren.android.dynamic.variables.Variables
=======
import com.veltaren.android.data.DataModule
>>>>>>> main
import com.veltaren.android.worker.WorkerTestApplication
import com.veltaren.android.worker.runEnqueued
import com.veltaren.android.worker.startWorkManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
<<<<<<< HEAD
import com.veltaren.standin.signedIn
=======
>>>>>>> main
import com.veltaren.standin.signedInGraphql
import com.veltaren.standin.signedInUserManager
import dagger.android.AndroidInjector
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

<<<<<<< HEAD
=======
/**
 * Subscription content collections: the update enqueued after a subscription purchase reads the user's plan from the
 * stand-in (GraphQL) and stores the plan with its content collections.
 */
>>>>>>> main
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class UpdateUserSubscriptionsWorkerTest {
    @Test
<<<<<<< HEAD
    fun planFoundAfterAPurchaseBecomesTheUsersSubscription() = runBlocking {
=======
    fun planAndItsContentCollectionsAreStored() = runBlocking {
>>>>>>> main
        val app = startWorkManager()
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
<<<<<<< HEAD
            // The app's variables as they stand before any are loaded (their defaults).
            Variables.cachedAssignments = VariableAssignments()
            val user = models.userModel.save(server.signedIn(UserApiClient::class.java).getUser())
            val graphql = server.signedInGraphql(app)
            app.injector = AndroidInjector {
                (it as UpdateUserSubscriptionsWorker).apply {
                    userManager = signedInUserManager(user)
                    graphqlClient = graphql
=======
            val user = models.signedInUser(server)
            app.injector = AndroidInjector {
                (it as UpdateUserSubscriptionsWorker).apply {
                    userManager = signedInUserManager(user)
                    graphqlClient = server.signedInGraphql(app)
>>>>>>> main
                    userModel = models.userModel
                    subscriptionPlanModel = models.subscriptionPlanModel
                    eventBus = EventBus()
                }
            }

            UpdateUserSubscriptionsWorker.scheduleSubscriptionsUpdate(app)
<<<<<<< HEAD
            // Its two seconds' delay pass.
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateUserSubscriptionsWorker.WORK_NAME).get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            assertEquals(listOf(4001L), models.userModel.findUser(user.id)!!.subscriptionContentCollectionIdsWithSubs.toList())
            assertEquals(true, models.subscriptionPlanModel.loadSubscriptionCourses() != null)
        } finally {
            Variables.cachedAssignments = null
=======
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateUserSubscriptionsWorker.WORK_NAME).get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))

            assertEquals("ENTERPRISE", models.subscriptionPlanModel.loadSubscriptionCourses()!!.productType(301))
            assertEquals(3001L, DataModule.provideContentCollectionModel(models.db).loadById(4001)!!.subscriptionPlanId)
        } finally {
>>>>>>> main
            models.db.close()
            server.stop()
        }
    }
}
