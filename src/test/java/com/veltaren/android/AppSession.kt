package com.veltaren.android

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.veltaren.android.course.CourseForwardingActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream

/**
 * Drives the app as a user on a device would: opens the activities it starts, runs steps (click:ID, click:text:TEXT (a view's
 * or a composed element's), type:ID=TEXT, type:text:SHOWN=TEXT (a composed field), key:ID=KEY, touch:text:TEXT, touch:end:TEXT,
 * back, wait:MS, browse) and shows
 * what is on screen. The start command and the screen tests use it.
 */
class AppSession {
    val stack = ArrayList<ActivityController<out Activity>>()
    var outside: Uri? = null
    /** An activity that the session notes as asked for (in [reached]) instead of opening it. */
    var stopAt: Class<out Activity>? = null
    var reached: Intent? = null

    /** Ada's sign-in on the organisation login that the app opens first: the organisation, then her email and password. */
    val signInSteps = signInSteps("ada@northwind.test", "river-stone-42")

    /** A northwind user's sign-in on the organisation login: the organisation, then the user's email and password. */
    fun signInSteps(email: String, password: String) = listOf("type:text_ufb_business_name=northwind", "click:log_in_button",
        "wait:3000", "type:text_ufb_username=$email", "type:text_ufb_password=$password", "click:log_in_button", "wait:8000")

    /** Signs Ada (or the given northwind user) in from the launcher; the dialogs shown over the main screen by then (legal message, reminder prompt) are dismissed. */
    fun signIn(email: String = "ada@northwind.test", password: String = "river-stone-42") {
        val app = RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        (signInSteps(email, password) + "wait:3000").forEach(::step)
        while (shownDialog() != null) shownDialog()!!.dismiss()
    }

    fun start(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        // As on a device, a browser answers the web pages that the app opens outside itself.
        val browser = android.content.ComponentName("browser", "browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
            addDataScheme("http")
        })
        // It has no browser with a custom-tabs service: binding one fails, as there.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        launch(intent)
        // As on a device, the splash stays until its startup tasks end (each capped) and it hands over to the next screen;
        // a link's course forwarder likewise shows only a spinner until it opens the course or gives up.
        val end = System.currentTimeMillis() + 30_000
        while (stack.lastOrNull()?.get().let { it is SplashActivity || it is CourseForwardingActivity } && System.currentTimeMillis() < end) {
            waitFor(100)
            settle()
        }
    }

    fun step(step: String) {
        if (step == "browse") return browse().also { settle() }
        val activity = stack.last().get()
        when {
            step == "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
            step.startsWith("wait:") -> waitFor(step.substring(5).toLong())
            // A tap on a text lands on the nearest view that takes clicks, as a touch does (a title that takes none is passed over).
            step.startsWith("click:text:") -> untilShown { (shownDialog()?.window?.decorView ?: root(shown)).let { top ->
                val view = findByText(top, step.substring(11)) { v -> generateSequence(v) { it.parent as? View }.any { it.isClickable } }
                if (view == null) clickComposed(step.substring(11))
                else generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
            } }
            step.startsWith("type:text:") -> {
                val (shown, text) = step.substring(10).split('=', limit = 2)
                typeComposed(shown, text)
            }
            step.startsWith("click:") -> untilShown { findById(shown, step.substring(6)).performClick() }
            // A key pressed on a view (KEY as KeyEvent names it without KEYCODE_, e.g. ENTER: the keyboard's search key):
            // the view takes focus, and down and up go where the window sends them, to the view that has focus by then.
            step.startsWith("key:") -> {
                val (id, key) = step.substring(4).split('=', limit = 2)
                findById(activity, id).requestFocus()
                val code = KeyEvent::class.java.getField("KEYCODE_$key").getInt(null)
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            }
            // A finger's touch, down then up, on the view showing TEXT in the topmost window that shows it (a popup's row; an
            // edit field takes focus): at its centre (touch:text:TEXT), or at its trailing icon (touch:end:TEXT, a row's remove icon).
            step.startsWith("touch:") -> untilShown {
                val end = step.startsWith("touch:end:")
                val text = step.substringAfter(if (end) "touch:end:" else "touch:text:")
                val view = windows().reversed().firstNotNullOfOrNull { top -> findByText(top, text) { !end || (it as TextView).compoundDrawables[2] != null } }
                touch(view ?: error("no shown view with text $text"), if (end) 1f else 0.5f)
            }
            step.startsWith("type:") -> untilShown {
                val (id, text) = step.substring(5).split('=', limit = 2)
                (findById(shown, id) as EditText).setText(text)
            }
            else -> error("unknown step $step")
        }
        settle()
    }

    val shown: Activity get() = stack.last().get()

    /** Touches [view] through its window (down, then up) midway down and at [across] of its width, as a finger does. */
    private fun touch(view: View, across: Float) {
        val at = IntArray(2).also(view::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, at[0] + (view.width - 1) * across, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    fun print() {
        println("screen: ${shown.javaClass.name}")
        dump(root(shown), 0)
        shownDialog()?.let {
            println("dialog:")
            dump(it.window!!.decorView, 0)
        }
        screenshot(root(shown), shownDialog()?.window?.decorView)
    }

    fun launch(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) }
            ?: return println("no activity answers: $intent")
        if (component.className == stopAt?.name) {
            reached = intent
            return
        }
        if (component.packageName != app.packageName) {
            println("opened outside the app: ${intent.action} ${intent.data}")
            outside = intent.data
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        // As setup() opens it, but its window is shown without running the looper until idle: the frames a screen that opens
        // animating asks for run bounded, in settle().
        val controller = Robolectric.buildActivity(cls, intent.setComponent(component)).create().start().postCreate(null).resume()
        controller.get().let { activity ->
            activity.window.attributes.type = android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
            Activity::class.java.getDeclaredField("mDecor").apply { isAccessible = true }.set(activity, activity.window.decorView)
            Activity::class.java.getDeclaredMethod("makeVisible").apply { isAccessible = true }.invoke(activity)
        }
        stack.add(controller.topActivityResumed(true))
        settle()
    }

    /** The browser loads the page and, where it redirects to the app's scheme, hands that link to the app. */
    private fun browse() {
        val connection = java.net.URL(outside!!.toString()).openConnection() as java.net.HttpURLConnection
        connection.instanceFollowRedirects = false
        // It trusts the stand-in of this run (the JVM's default trust is fixed by the first HTTPS call of the run).
        (connection as? javax.net.ssl.HttpsURLConnection)?.sslSocketFactory = StartApp.server.sslContext().socketFactory
        val location = connection.getHeaderField("Location")
        println("browser: ${connection.responseCode} ${location ?: ""}")
        if (location != null) {
            launch(Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE))
        }
    }

    /** Background threads (Rx io, OkHttp) run in real time: wait that long, running what they post to the main thread. */
    /** A tap or typing waits up to 30 s for its target to show: under load a screen draws later than a test's fixed wait. */
    private fun untilShown(tap: () -> Unit) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            try {
                return tap()
            } catch (missing: IllegalStateException) {
                if (System.currentTimeMillis() > end) throw missing
                waitFor(200)
                settle()
            }
        }
    }

    fun waitFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50))
            idle()
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return
        }
    }

    /** Runs the main looper until idle. A screen that animates asks for frame after frame, each a frame's time later: as a
     *  display shows them, they run for at most a second (of the looper's clock and of real time), then the step goes on. */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = android.os.SystemClock.uptimeMillis() + 1_000
        val realEnd = System.currentTimeMillis() + 1_000
        while (!looper.isIdle && android.os.SystemClock.uptimeMillis() < end && System.currentTimeMillis() < realEnd) looper.runOneTask()
    }

    /** Runs the main looper until idle, opens each activity that was started and drops each that finished. */
    private fun settle() {
        val app = RuntimeEnvironment.getApplication()
        repeat(20) {
            idle()
            // Dropped before the next start is read: a screen that a background thread starts its successor from and then
            // finishes (the splash) is never dropped with its successor still unread.
            val top = stack.lastOrNull()
            stack.removeAll { it.get().isFinishing }
            val next = shadowOf(app).nextStartedActivity
            // The screen that a finished one uncovers shows again: as on a device, where it was paused and stopped while
            // covered, it is stopped (here only now) and restarted.
            if (next == null && stack.isNotEmpty() && stack.last() !== top) stack.last().pause().stop().restart().resume()
            // With no screen left, a successor started from a background thread may still come: it is waited for a moment.
            else if (next != null) launch(next) else if (stack.isEmpty() && outside == null) {
                if (it == 19) error("the app closed its last screen") else Thread.sleep(250)
            } else return
        }
    }

    fun root(activity: Activity): View = activity.window.decorView

    /** The dialog over the shown screen: one that a screen below opened stays with that screen, out of view, as on a device. */
    fun shownDialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } == stack.lastOrNull()?.get()
    }

    fun findById(activity: Activity, name: String): View {
        val id = activity.resources.getIdentifier(name.removePrefix("id/"), "id", activity.packageName)
        return root(activity).findViewById(id) ?: error("no shown view with id $name")
    }

    fun findByText(view: View, text: String, accept: (View) -> Boolean = { true }): View? {
        if (view.isShown && view is TextView && view.text.toString() == text && accept(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findByText(view.getChildAt(i), text, accept)?.let { return it }
        return null
    }

    private fun dump(view: View, depth: Int) {
        if (!view.isShown) return
        if (view is RootForTest) composed(view).forEach { println("  ".repeat(depth) + "Compose ${texts(it).joinToString(" ") { t -> "\"$t\"" }}") }
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()
        if (id != null || !text.isNullOrEmpty()) {
            println("  ".repeat(depth) + "${view.javaClass.simpleName} ${id?.let { "id/$it" } ?: ""} ${text?.let { "\"$it\"" } ?: ""}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    /**
     * The elements a composed screen shows within its window, each with its texts merged as a tap sees them (a row or button
     * merges its texts), in drawing order (a sheet over the screen comes after it).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun composed(top: View): List<SemanticsNode> = composeRoots(top).flatMap { root ->
        // Nothing draws under Robolectric, so the layout Compose defers to the draw pass (which composes lazy rows) runs here.
        root.measureAndLayoutForTest()
        val window = (root as View).let { Rect(0f, 0f, it.width.toFloat(), it.height.toFloat()) }
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { texts(it).isNotEmpty() && it.boundsInRoot.overlaps(window) }
    }

    fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Every text on the shown screen, views' and composed elements' (for a failing check to say what it saw). */
    fun shownTexts(): List<String> = buildList {
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root(shown))
        composed(root(shown)).forEach { addAll(texts(it)) }
    }

    /** The windows the shown screen has open, bottom to top: its own, then the dialogs and popups (a menu) over it. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val token = root(shown).applicationWindowToken
        // A dialog's window has a token of its own, which the popups over it (a spinner's list) share.
        val dialog = shownDialog()?.window?.decorView
        return views.filter { it.isShown && (it.applicationWindowToken == token || it == dialog || dialog != null && it.applicationWindowToken == dialog.windowToken) }
    }

    /** Taps the composed element that shows [text] (the topmost, as a touch lands). */
    fun clickComposed(text: String) {
        val node = windows().flatMap { composed(it) }.lastOrNull { text in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("no shown element with text $text")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into the composed field that shows [shown] (its label or its text; empty: the topmost field). */
    fun typeComposed(shown: String, text: String) {
        val node = windows().flatMap { composeRoots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && (shown.isEmpty() || shown in texts(it)) }
            ?: error("no shown field with text $shown")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    fun composeRoots(view: View): List<RootForTest> = if (view is RootForTest) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

    private fun screenshot(view: View, dialog: View?) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // A shown dialog is drawn over the screen, which is dimmed behind it, centred as its window is.
        if (dialog != null) {
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        val file = File("target/start.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
