/*
 * Hosts the course details screen by reading a course id from the launching intent and adding an
 * AboutCourseFragment that receives that id as its "course_id" argument. An id that is not valid
 * is only logged as an error, and the screen still opens. Phones are locked to sensor portrait
 * while tablets keep free rotation, and the toolbar's home button closes the screen.
 */
package com.veltaren.android.coursetaking.about

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import timber.log.Timber

class AboutCourseActivity : UserBoundActivity() {

    companion object

    var courseId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra yields -1. The id is read before super.onCreate, so the field is already
        // set while the base class runs its own creation.
        courseId = intent.getLongExtra("course_id", -1L)
        // This check does not stop the activity, so an invalid id still reaches the fragment.
        if (!isValidId(courseId)) {
            Timber.e(IllegalStateException("Course ID was not provided"))
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container_with_toolbar)
        setupToolbar(true, true, false)

        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            fm.beginTransaction().run {
                val fragment = AboutCourseFragment().apply {
                    arguments = bundleOf("course_id" to courseId)
                }
                add(R.id.fragment_container, fragment)
                commit()
            }
            // Runs the add immediately, so the fragment is attached before onCreate returns.
            fm.executePendingTransactions()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After finish() the call still falls through to super, and its result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
