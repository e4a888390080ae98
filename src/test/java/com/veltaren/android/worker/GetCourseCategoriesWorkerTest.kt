package com.veltaren.android.worker

import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.StartApp
import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.di.B2BInjector
import com.veltaren.android.fragment.B2BEmailLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app as it starts, pointed at the stand-in: signing in enqueues the categories worker, which WorkManager
 * builds with its members from the app's injector and which stores the organisation's categories.
 */
@RunWith(StartApp.Runner::class)
@Config(shadows = [StartApp.PersistedSettings::class])
class GetCourseCategoriesWorkerTest {
    @Test
    fun signInStoresTheOrganisationsCategories() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val workManager = WorkManager.getInstance(app)
        try {
            // The email sign-in screen's data manager, from the app's graph.
            val dataManager = B2BEmailLoginFragment().also { B2BInjector.getAppInjector().inject(it) }.dataManager
            val signIn = dataManager.getOrganization("northwind")
                .flatMap { dataManager.loginWithEmail("ada@northwind.test", "river-stone-42") }.test()
            val deadline = System.currentTimeMillis() + 60_000
            while (signIn.valueCount() == 0 && signIn.errorCount() == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            signIn.assertNoErrors()

            val work = workManager.getWorkInfos(WorkQuery.fromTags(GetCourseCategoriesWorker::class.java.name)).get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
            while (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
            val db = B2BInjector.getAppInjector().studentDatabase()
            // The organisation's categories but the uncategorised one.
            assertEquals(listOf("Development", "Leadership", "Northwind onboarding"),
                CourseCategoryModel(db, db.courseCategoryDao).fetchCategoriesBySortOrderAscSync().map { it.title })
        } finally {
            StartApp.stopServer()
        }
    }
}
