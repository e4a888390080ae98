package com.veltaren.android.worker

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.core.context.ApplicationContext
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.robolectric.RuntimeEnvironment

/**
 * The Application of these tests hands workers their dependencies, as the app's injector does.
 */
class WorkerTestApplication : Application(), HasAndroidInjector {
    var injector: AndroidInjector<Any> = AndroidInjector { }
    override fun androidInjector(): AndroidInjector<Any> = injector
}

/** The test application with WorkManager's test set-up, as the workers' enqueuers find it. */
fun startWorkManager(): WorkerTestApplication {
    val app = RuntimeEnvironment.getApplication() as WorkerTestApplication
    ApplicationContext.init(app)
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    return app
}

/** Meets the constraints of the one enqueued work (a connection) and answers the state it ends in. */
fun runEnqueued(app: Application): WorkInfo.State {
    val workManager = WorkManager.getInstance(app)
    val work = workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().single()
    WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
    val deadline = System.currentTimeMillis() + 60_000
    while (!workManager.getWorkInfoById(work.id).get()!!.state.isFinished && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
    }
    return workManager.getWorkInfoById(work.id).get()!!.state
}
