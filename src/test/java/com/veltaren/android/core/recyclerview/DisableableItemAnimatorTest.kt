package com.veltaren.android.core.recyclerview

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DisableableItemAnimatorTest {

    @Test
    fun aChangedRowIsRecyclableAgainWhenChangeAnimationsAreOff() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = "Row $position"
            }
        }
        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            itemAnimator = DisableableItemAnimator()
            adapter = rows
        }
        activity.setContentView(recyclerView, ViewGroup.LayoutParams(1080, 1920))
        shadowOf(Looper.getMainLooper()).idle()

        rows.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idle()

        // The row is rebound in place; once its change is done it can be recycled again.
        assertTrue("changed row recyclable", recyclerView.findViewHolderForAdapterPosition(0)!!.isRecyclable)
    }
}
