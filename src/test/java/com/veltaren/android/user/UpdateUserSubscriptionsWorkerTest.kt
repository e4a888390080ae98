package com.veltaren.android.user

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.data.DataModule
import com.veltaren.android.worker.WorkerTestApplication
import com.veltaren.android.worker.runEnqueued
import com.veltaren.android.worker.startWorkManager
import com.veltaren.standin.StandInModels
import com.veltaren.standin.StandInServer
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

/**
 * Subscription content collections: the update enqueued after a subscription purchase reads the user's plan from the
 * stand-in (GraphQL) and stores the plan with its content collections.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class UpdateUserSubscriptionsWorkerTest {
    @Test
    fun planAndItsContentCollectionsAreStored() = runBlocking {
        val app = startWorkManager()
        val server = StandInServer.start()
        val models = StandInModels(app)
        try {
            val user = models.signedInUser(server)
            app.injector = AndroidInjector {
                (it as UpdateUserSubscriptionsWorker).apply {
                    userManager = signedInUserManager(user)
                    graphqlClient = server.signedInGraphql(app)
                    userModel = models.userModel
                    subscriptionPlanModel = models.subscriptionPlanModel
                    eventBus = EventBus()
                }
            }

            UpdateUserSubscriptionsWorker.scheduleSubscriptionsUpdate(app)
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateUserSubscriptionsWorker.WORK_NAME).get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))

            assertEquals("ENTERPRISE", models.subscriptionPlanModel.loadSubscriptionCourses()!!.productType(301))
            assertEquals(3001L, DataModule.provideContentCollectionModel(models.db).loadById(4001)!!.subscriptionPlanId)
        } finally {
            models.db.close()
            server.stop()
        }
    }
}
