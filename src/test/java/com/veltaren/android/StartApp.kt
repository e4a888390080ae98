package com.veltaren.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.content.Context
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.helper.Constants
import com.veltaren.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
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
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File
import java.io.FileOutputStream

/**
 * The start command: boots the app as Android does (the manifest's Application, then the launcher, or the
 * activity class or deep-link URI given in -Dstart.target), with the stand-in server on a loopback port.
 * -Dstart.steps takes steps separated by ';': click:ID, click:text:TEXT, type:ID=TEXT, back, wait:MS.
 * At the end it prints each shown view's id and text and writes target/start.png.
 * Run it with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.target=..] [-Dstart.steps=..]
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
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
            reflector(ApplicationOnCreate::class.java, app).onCreate()
        }
    }

    @ForType(UdemyApplication::class)
    interface ApplicationOnCreate {
        @Direct
        fun onCreate()
    }

    companion object {
        lateinit var server: StandInServer
    }

    /** As Android does, the manifest's content providers (Firebase's init provider) are created before Application.onCreate. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun start() {
        try {
            run(server)
        } finally {
            server.stop()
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
        launch(intent)
        for (step in System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("step: $step")
            val activity = stack.last().get()
            when {
                step == "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                step.startsWith("wait:") -> waitFor(step.substring(5).toLong())
                step.startsWith("click:text:") -> findByText(root(activity), step.substring(11))!!.performClick()
                step.startsWith("click:") -> findById(activity, step.substring(6)).performClick()
                step.startsWith("type:") -> {
                    val (id, text) = step.substring(5).split('=', limit = 2)
                    (findById(activity, id) as EditText).setText(text)
                }
                else -> error("unknown step $step")
            }
            settle()
        }
        val shown = stack.last().get()
        println("screen: ${shown.javaClass.name}")
        dump(root(shown), 0)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("dialog:")
            dump(dialog.window!!.decorView, 0)
        }
        screenshot(root(shown))
    }

    private fun launch(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component
            ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent.setComponent(component)).setup())
        settle()
    }

    /** Background threads (Rx io, OkHttp) run in real time: wait that long, running what they post to the main thread. */
    private fun waitFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return
        }
    }

    /** Runs the main looper until idle, opens each activity that was started and drops each that finished. */
    private fun settle() {
        val app = RuntimeEnvironment.getApplication()
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            stack.removeAll { it.get().isFinishing }
            if (next != null) launch(next) else if (stack.isEmpty()) error("the app closed its last screen")
            else return
        }
    }

    private fun root(activity: Activity): View = activity.window.decorView

    private fun findById(activity: Activity, name: String): View {
        val id = activity.resources.getIdentifier(name.removePrefix("id/"), "id", activity.packageName)
        return root(activity).findViewById(id) ?: error("no shown view with id $name")
    }

    private fun findByText(view: View, text: String): View? {
        if (view.isShown && view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findByText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun dump(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()
        if (id != null || !text.isNullOrEmpty()) {
            println("  ".repeat(depth) + "${view.javaClass.simpleName} ${id?.let { "id/$it" } ?: ""} ${text?.let { "\"$it\"" } ?: ""}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    private fun screenshot(view: View) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
