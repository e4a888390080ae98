package com.veltaren.android.student.coursetaking.announcements

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.veltaren.android.commonui.LoadingBindingModel_
import com.veltaren.android.commonui.core.recyclerview.LoadMoreListener
import com.veltaren.android.data.model.Announcement
import com.veltaren.android.data.model.MinimalUser
import com.veltaren.android.student.AnnouncementBindingModel_
import com.veltaren.android.ufg.R
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnouncementRvControllerTest {

    @Test
    fun showsAnnouncementsAndAsksForTheNextPageWhenTheLastOneIsBound() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var pagesAsked = 0
        val controller = AnnouncementRvController()
        controller.loadMoreListener = object : LoadMoreListener {
            override fun canLoadMore() = true
            override fun isLoadingMore() = true
            override fun onLoadMore() {
                pagesAsked++
            }
        }
        val user = MinimalUser(7, "Ada")
        controller.items = persistentListOf(
            Announcement(1, title = "Welcome", content = "Hello", user = user),
            Announcement(2, title = "Week two", content = "Quiz", user = user),
            Announcement(3, title = "Last one", content = "Bye", user = user)
        )
        controller.requestModelBuild()
        // Models are built and diffed on Epoxy's background thread, then handed to the main thread.
        val deadline = System.currentTimeMillis() + 60_000
        while (controller.adapter.itemCount < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val models = controller.adapter.copyOfModels
        assertEquals(4, models.size)
        assertEquals(
            listOf("Welcome", "Week two", "Last one"),
            models.take(3).map { (it as AnnouncementBindingModel_).title_String }
        )
        // The listener has more pages, so the list ends with the loading row.
        assertTrue(models[3] is LoadingBindingModel_)
        // What the adapter does after binding a row: only the last announcement asks for a page.
        val holder = DataBindingEpoxyModel.DataBindingHolder()
        (models[0] as AnnouncementBindingModel_).handlePostBind(holder, 0)
        assertEquals(0, pagesAsked)
        (models[2] as AnnouncementBindingModel_).handlePostBind(holder, 2)
        assertEquals(1, pagesAsked)
        assertTrue(controller.loadingMoreObservable.get())

        // The rows bind through the student and commonui mappers, as the screen shows them.
        controller.requestModelBuild()
        while (controller.loadingMoreObservable.get() && System.currentTimeMillis() < deadline + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = controller.adapter
        }
        activity.setContentView(recyclerView, ViewGroup.LayoutParams(1080, 20000))
        recyclerView.measure(1080, 20000)
        recyclerView.layout(0, 0, 1080, 20000)
        shadowOf(Looper.getMainLooper()).idle()

        val firstRow = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(firstRow.findTextViews().any { it.text.toString() == "Welcome" })
        // Binding the last announcement in the list asked the listener for the next page again.
        assertEquals(2, pagesAsked)
        assertTrue(controller.loadingMoreObservable.get())
    }

    private fun android.view.View.findTextViews(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findTextViews() }
        else -> emptyList()
    }
}
