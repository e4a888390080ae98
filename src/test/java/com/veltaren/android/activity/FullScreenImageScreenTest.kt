package com.veltaren.android.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.tabs.TabLayout
import com.veltaren.android.AppSession
import com.veltaren.android.StartApp
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.coursetaking.about.AboutCourseActivity
import com.veltaren.android.ufg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An image in the about text of the course Ada takes, opened full screen. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [StartApp.PersistedSettings::class])
class FullScreenImageScreenTest {
    private val session = AppSession()

    @After
    fun stop() = StartApp.stopServer()

    /** The shown text view whose text holds an image. */
    private fun textWithImage(view: View): TextView? =
        if (view.isShown && view is TextView && (view.text as? Spanned)?.getSpans(0, view.length(), ImageSpan::class.java)?.isNotEmpty() == true) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textWithImage(group.getChildAt(it)) } }

    @Test
    fun anImageInTheCoursesAboutTextOpensFullScreen() {
        session.signIn()
        session.step("click:text:Kotlin from the Ground Up")
        repeat(50) { if (session.shown !is CourseTakingActivity) session.step("wait:200") }
        while (session.shownDialog() != null) session.shownDialog()!!.dismiss()
        // The More tab (the playing lecture's toolbar has a "More" of its own, its options).
        (session.findById(session.shown, "tabLayout") as TabLayout).getTabAt(1)!!.select()
        listOf("wait:1000", "click:text:About this course", "wait:3000").forEach(session::step)

        val text = textWithImage(session.root(session.shown as AboutCourseActivity))!!
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).single().onClick(text)
        session.step("wait:3000")
        val image = session.shown as FullScreenImageActivity
        val fragment = image.supportFragmentManager.fragments.single() as FullScreenImageFragment
        assertEquals(StartApp.server.url() + "/media/kotlin-types.png", fragment.requireArguments().getString("img_url"))
        // The stand-in's image is shown.
        assertTrue(fragment.requireView().findViewById<SubsamplingScaleImageView>(R.id.scale_image_view)!!.hasImage())
    }
}
