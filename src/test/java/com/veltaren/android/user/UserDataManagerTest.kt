package com.veltaren.android.user

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.worker.WorkerTestApplication
import java.lang.reflect.Proxy
import com.veltaren.android.worker.runEnqueued
import com.veltaren.android.worker.startWorkManager
import com.veltaren.standin.StandInServer
import com.veltaren.standin.signedIn
import com.veltaren.standin.unusedInstance
import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerTestApplication::class)
class UserDataManagerTest {
    @Test
    fun pushSettingChangeIsPostedOnceConnected() {
        val app = startWorkManager()
        val server = StandInServer.start()
        try {
            val client = server.signedIn(UserApiClient::class.java)
            app.injector = AndroidInjector { (it as UserDataManager.PushSettingsBackendWorker).client = client }
            // Only its work manager takes part in this.
            val manager = UserDataManager::class.java.constructors.single().let { constructor ->
                constructor.newInstance(*constructor.parameterTypes.map {
                    when {
                        it == WorkManager::class.java -> WorkManager.getInstance(app)
                        it == SecurePreferences::class.java -> InternalSecurePreferences
                        it.isInterface -> Proxy.newProxyInstance(it.classLoader, arrayOf(it)) { _, m, _ -> throw AssertionError(m.name) }
                        else -> unusedInstance(it)
                    }
                }.toTypedArray()) as UserDataManager
            }
            assertTrue(server.pushSettings(501).path(PushSetting.LEARNING_REMINDERS_ENABLED.backendValue).isMissingNode)

            manager.enqueuePushSettingUpdate(PushSetting.LEARNING_REMINDERS_ENABLED, false)
            assertEquals(WorkInfo.State.SUCCEEDED, runEnqueued(app))
            assertEquals(false, server.pushSettings(501).path(PushSetting.LEARNING_REMINDERS_ENABLED.backendValue).asBoolean(true))
        } finally {
            server.stop()
        }
    }
}
