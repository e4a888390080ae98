package com.veltaren.android

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.content.Context
import android.net.ConnectivityManager
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.LiveData
import androidx.media3.session.MediaSessionService
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.helper.Constants
import com.veltaren.android.util.DeeplinkHelper
import com.veltaren.android.videonew.UdemyPlayerService
import com.veltaren.standin.ShadowMediaDrm
import com.veltaren.standin.ShadowRealTimeAudioTrack
import com.veltaren.standin.StandInServer
import io.reactivex.processors.BehaviorProcessor
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.reactivestreams.Subscription
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.ContinuationInterceptor

/**
 * The start command: boots the app as Android does (the manifest's Application, then the launcher, or the
 * activity class or deep-link URI given in -Dstart.target), with the stand-in server on a loopback port.
 * It waits until the launcher's splash has handed over, as on a device. -Dstart.steps takes steps separated by ';':
 * click:ID, click:text:TEXT, type:ID=TEXT, key:ID=KEY, touch:text:TEXT, touch:end:TEXT, back, wait:MS, and browse (the browser loads the last page the
 * app opened outside itself and follows its redirect back into the app).
 * At the end it prints each shown view's id and text and writes target/start.png. As a device does, it plays audio in real
 * time, has a DRM module (the stand-ins the playing tests name) and room for downloads, and runs queued work as it is due.
 * Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.target=..] [-Dstart.steps=..]
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class, ShadowMediaDrm::class, ShadowRealTimeAudioTrack::class])
class StartApp {
    /**
     * The endpoint setting is read when the app builds its API clients in Application.onCreate, so, as a setting kept
     * from an earlier run would be, it is written before that: the stand-in starts first and the setting points at it.
     */
    @Implements(UdemyApplication::class)
    class PersistedSettings : org.robolectric.shadows.ShadowApplication() {
        @RealObject private lateinit var app: UdemyApplication

        @Implementation
        protected fun onCreate() {
            server = StandInServer.start()
            // The app's endpoint setting points at the stand-in, and its certificate is trusted.
            System.setProperty("javax.net.ssl.trustStore", server.trustStorePath())
            System.setProperty("javax.net.ssl.trustStorePassword", StandInServer.TRUST_STORE_PASSWORD)
            InternalSecurePreferences.init(app.getSharedPreferences(Constants.SECURE_PREFS_NAME, Context.MODE_PRIVATE))
            // By name (localhost), so that an organisation's endpoint is "<identifier>.localhost" on the same port.
            SecurePreferences.getInstance().putString("custom_api_environment", server.url().replace("127.0.0.1", "localhost") + "/api-2.0/")
            // Each run is a fresh app process, with its own WorkManager (under Robolectric the one made for an earlier
            // test's app would stay), which runs the work the app enqueues as it is due.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, androidx.work.Configuration.Builder().build())
            // And its own deep-link helper, built from its own app's component: an earlier test's would read that app's user.
            DeeplinkHelper.instance = null
            forgetEarlierListeners()
            deliverDroppedDispatch()
            reflector(ApplicationOnCreate::class.java, app).onCreate()
            deliverDroppedPost()
        }
    }

    @ForType(UdemyApplication::class)
    interface ApplicationOnCreate {
        @Direct
        fun onCreate()
    }

    companion object {
        lateinit var server: StandInServer

        private fun field(type: Class<*>, name: String, of: Any?) = type.getDeclaredField(name).apply { isAccessible = true }.get(of)

        /**
         * Statics outlive a test's app under Robolectric, where a new process would start them afresh: the listeners earlier
         * apps left on the network state are dropped (an earlier app's download manager, told of Wi-Fi, would cancel this
         * app's download work).
         */
        private fun forgetEarlierListeners() {
            val listeners = field(BehaviorProcessor::class.java, "subscribers", field(NetworkStatus::class.java, "stateProcessor", null))
            ((listeners as AtomicReference<*>).get() as Array<*>).forEach { (it as Subscription).cancel() }
        }

        /**
         * A value an earlier app posted to the experiments' loading flag (a static), which Robolectric dropped with the main
         * thread's messages, is delivered; one still queued is left to come. While one is pending, LiveData posts no later value.
         */
        private fun deliverDroppedPost() {
            val post = field(LiveData::class.java, "mPostValueRunnable", Experiments.loading) as Runnable
            val executor = field(ArchTaskExecutor::class.java, "mDelegate", ArchTaskExecutor.getInstance())!!
            val queued = (field(executor.javaClass, "mMainHandler", executor) as Handler?)?.hasCallbacks(post) == true
            if (!queued && field(LiveData::class.java, "mPendingData", Experiments.loading) !== field(LiveData::class.java, "NOT_SET", null)) post.run()
        }

        /**
         * Compose's main-thread dispatcher, kept in a static, posts once and waits for that message (and for the frame it
         * asked the choreographer for). Robolectric drops both after a test, so the dispatcher, still waiting, would never
         * post again and every later test's screen would stop recomposing: a dispatch so dropped is asked for again.
         */
        private fun deliverDroppedDispatch() {
            if (!(field(AndroidUiDispatcher::class.java, "Main\$delegate", null) as Lazy<*>).isInitialized()) return
            // Earlier apps' screens are never destroyed under Robolectric: their compositions are stopped first, as a new
            // process would have none, so that what the dispatch resumes of theirs ends.
            Recomposer.runningRecomposers.value.forEach { (field(it.javaClass, "this\$0", it) as Recomposer).cancel() }
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            val dispatch = field(AndroidUiDispatcher::class.java, "dispatchCallback", dispatcher)
            val handler = field(AndroidUiDispatcher::class.java, "handler", dispatcher) as Handler
            if (field(AndroidUiDispatcher::class.java, "scheduledTrampolineDispatch", dispatcher) == true && !handler.hasCallbacks(dispatch as Runnable)) handler.post(dispatch)
            if (field(AndroidUiDispatcher::class.java, "scheduledFrameDispatch", dispatcher) == true) dispatcher.choreographer.postFrameCallback(dispatch as Choreographer.FrameCallback)
        }

        /**
         * The new player's media session service, which the new course-taking screen's media controller binds: as Android
         * does, the binding hands the controller the service's binder (Robolectric hands none unless told).
         */
        fun bindPlayerService(): UdemyPlayerService {
            val app = RuntimeEnvironment.getApplication()
            val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, UdemyPlayerService::class.java.name)
            return Robolectric.buildService(UdemyPlayerService::class.java, bind).create().get().also {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, UdemyPlayerService::class.java), it.onBind(bind))
            }
        }

        /**
         * The start command's device: it has room for downloads, and its job scheduler runs queued work once the device's
         * state meets the work's constraints: its network is connected, on mobile data (not Wi-Fi); it is in use, not
         * charging. WorkManager's test scheduler runs work that has constraints only when told they are met; this tells it
         * so for the work it sees queued.
         */
        fun runQueuedWorkAsTheDevice() {
            val app = RuntimeEnvironment.getApplication()
            ShadowStatFs.registerStats("/", 8_000_000, 4_000_000, 4_000_000)
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
            WorkManager.getInstance(app).getWorkInfosLiveData(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).observeForever { queued ->
                val connected = connectivity.activeNetworkInfo?.isConnected == true
                queued.filter {
                    !it.constraints.requiresCharging() && !it.constraints.requiresDeviceIdle() && when (it.constraints.requiredNetworkType) {
                        NetworkType.NOT_REQUIRED -> true
                        NetworkType.CONNECTED -> connected
                        NetworkType.UNMETERED -> connected && !connectivity.isActiveNetworkMetered
                        else -> false
                    }
                }.forEach { driver.setAllConstraintsMet(it.id) }
            }
        }

        /** Stops the stand-in and forgets its trust store (its file goes with it), for the tests that run after. */
        fun stopServer() {
            server.stop()
            System.clearProperty("javax.net.ssl.trustStore")
            System.clearProperty("javax.net.ssl.trustStorePassword")
        }
    }

    /** As Android does, the manifest's content providers (Firebase's init provider) are created before Application.onCreate. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    @Test
    fun start() {
        try {
            run(server)
        } finally {
            stopServer()
        }
    }

    private fun run(server: StandInServer) {
        val app = RuntimeEnvironment.getApplication()
        val target = System.getProperty("start.target").orEmpty()
        val intent = when {
            target.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            target.contains(":") -> Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.packageName)
            else -> Intent().setClassName(app, target)
        }
        bindPlayerService()
        runQueuedWorkAsTheDevice()
        val session = AppSession()
        session.start(intent)
        for (step in System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("step: $step")
            session.step(step)
        }
        session.print()
        // The services the app started, each as the manifest registers it (Robolectric starts none).
        generateSequence { shadowOf(app).nextStartedService }.forEach {
            println(app.packageManager.resolveService(it, 0)?.let { found -> "service started: ${found.serviceInfo.name} ${it.action}" } ?: "no service answers: $it")
        }
    }
}
