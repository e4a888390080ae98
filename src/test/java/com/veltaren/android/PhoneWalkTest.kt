package com.veltaren.android

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A phone of 360 by 740 dp, drawn as a device draws: from the first screen, Ada goes in by touch (the sign-in, the legal
 * message, each tab, a category's list), and on each screen every control she could touch takes room, lies on the screen
 * (or in a list that scrolls to it) and is the view that a touch at its centre reaches.
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class PhoneWalkTest {
    private val session = AppSession()
    private val faults = ArrayList<String>()

    @After
    fun stop() = StartApp.stopServer()

    @Test
    fun eachWayInFromTheStartIsUsableByTouch() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        session.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        check("organisation login")
        session.step("type:text_ufb_business_name=northwind")
        touch("log_in_button", wait = 3000)
        check("email login")
        session.step("type:text_ufb_username=ada@northwind.test")
        session.step("type:text_ufb_password=river-stone-42")
        touch("log_in_button", wait = 8000)
        check("legal message")
        touchText("I agree", wait = 2000)
        check("featured")
        for (tab in listOf("Discover", "My learning", "Account", "Featured")) {
            // A prompt that comes up over the main screen (the learning reminders) is answered first, as a user would.
            if (session.shownDialog() != null) check("prompt over $tab").also { touchText("Not now", wait = 1000) }
            touchTab(tab)
            check(tab)
        }
        touchTab("Discover")
        touchText("Development", wait = 3000)
        check("a category's courses")
        assertEquals(emptyList<String>(), faults)
    }

    /** A finger's touch, down and up, at the centre of [view], through its window; then the app runs for [wait] ms. */
    private fun touch(view: View, wait: Long) {
        val visible = Rect().also { view.getGlobalVisibleRect(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, visible.exactCenterX(), visible.exactCenterY(), 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        session.step("wait:$wait")
    }

    private fun touch(id: String, wait: Long) = touch(session.findById(session.shown, id), wait)

    private fun touchText(text: String, wait: Long) =
        touch(session.windows().reversed().firstNotNullOfOrNull { session.findByText(it, text) } ?: error("no shown view with text $text"), wait)

    /** A tab of the bottom bar, by its label (the featured page has a "Discover" heading of its own). */
    private fun touchTab(label: String) = touch(session.findByText(session.findById(session.shown, "bottom_nav"), label)!!, wait = 3000)

    /** Notes each control or text of the shown windows that is 0 px or off the screen, and each control that a touch at its centre does not reach. */
    private fun check(screen: String) {
        for (window in session.windows()) used(window).also { overlaps(screen, it) }.forEach { view ->
            val name = "$screen: ${view.javaClass.simpleName} ${(view as? TextView)?.text ?: ""} ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")}"
            val at = IntArray(2).also(view::getLocationInWindow)
            val scrolls = generateSequence(view.parent as? View) { it.parent as? View }
            when {
                view.width == 0 || view.height == 0 -> faults += "$name is ${view.width}x${view.height} px"
                (at[0] < 0 || at[0] + view.width > window.width) && scrolls.none(::scrollsAcross) -> faults += "$name lies off the screen's side"
                (at[1] < 0 || at[1] + view.height > window.height) && scrolls.none(::scrollsDown) -> faults += "$name lies off the screen's end"
                view.isClickable && !reached(view) -> faults += "$name is covered: a touch at its centre does not reach it"
            }
        }
    }

    /** Notes two texts with words that lie on one another. */
    private fun overlaps(screen: String, views: List<View>) {
        val texts = views.filterIsInstance<TextView>().filter { it.text.isNotBlank() }.mapNotNull { text -> Rect().takeIf(text::getGlobalVisibleRect)?.let { text to it } }
        texts.forEachIndexed { i, (text, at) ->
            texts.drop(i + 1).firstOrNull { (_, other) -> Rect(at).intersect(other) }?.let { (other, _) -> faults += "$screen: \"${text.text}\" and \"${other.text}\" lie on one another" }
        }
    }

    private fun scrollsAcross(view: View) = view is HorizontalScrollView || view is ViewPager || (view as? RecyclerView)?.layoutManager?.canScrollHorizontally() == true
    private fun scrollsDown(view: View) = view.canScrollVertically(1) || view.canScrollVertically(-1) || (view as? RecyclerView)?.layoutManager?.canScrollVertically() == true

    /** The shown views a user reads or uses: texts with words, those that take clicks and the edit fields (a button with no word and no room is none). */
    private fun used(view: View): List<View> = if (!view.isShown) emptyList() else
        listOfNotNull(view.takeIf { (it.isClickable && it.isEnabled || it is EditText) && !(it is TextView && it.text.isEmpty() && it.width == 0) || it is TextView && it.text.isNotBlank() }) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { used(group.getChildAt(it)) } }.orEmpty())

    /** A touch down at the centre of the control's shown part reaches the control (or a control inside it); a cancel follows. */
    private fun reached(view: View): Boolean {
        val visible = Rect()
        // Scrolled out of its list's view: a user scrolls to it first.
        if (!view.getGlobalVisibleRect(visible)) return true
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }
        val field = info.returnType.getDeclaredField("mOnTouchListener").apply { isAccessible = true }
        fun within(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { within(g.getChildAt(it)) } }.orEmpty())
        // Each view within the control notes a touch that reaches it, in place of its own touch listener for the while.
        val own = within(view).map { info.invoke(it) }.associateWith { field.get(it) }
        var hit = false
        own.keys.forEach { field.set(it, View.OnTouchListener { _, _ -> hit = true; true }) }
        try {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL)) {
                val event = MotionEvent.obtain(0, 0, action, visible.exactCenterX(), visible.exactCenterY(), 0)
                view.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
        } finally {
            own.forEach { (listeners, listener) -> field.set(listeners, listener) }
        }
        return hit
    }
}
