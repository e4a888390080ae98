/*
 * Hosts the lecture details screen. The companion builds the launch intent with a LectureUniqueId
 * stored under "lecture_id", and onCreate reads it back, falling back to INVALID and logging an
 * error when the id is absent or not valid. Setup mirrors the course screen: a toolbar layout, a
 * portrait lock on phones, a single fragment added on first creation, and the home button
 * finishing. Unlike the course screen, the fragment is added without arguments.
 */
package com.veltaren.android.coursetaking.about

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Parcelable
import android.os.Bundle
import android.view.MenuItem
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import timber.log.Timber

class AboutLectureActivity : UserBoundActivity() {

    companion object {
        fun getStartIntent(context: Context, lectureId: LectureUniqueId): Intent =
            Intent(context, AboutLectureActivity::class.java).putExtra("lecture_id", lectureId as Parcelable)
    }

    var lectureId: LectureUniqueId = LectureUniqueId.INVALID

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra falls back to INVALID, so the field is never null.
        lectureId = intent.getParcelableExtra<LectureUniqueId>("lecture_id") ?: LectureUniqueId.INVALID
        if (!lectureId.isValid()) {
            Timber.e(IllegalStateException("Lecture ID was not provided"))
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container_with_toolbar)
        setupToolbar(true, true, false)

        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
        // Skipped on recreation because the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            val fm = supportFragmentManager
            fm.beginTransaction().run {
                // No arguments are attached; the lecture id stays in this activity's field.
                add(R.id.fragment_container, AboutLectureFragment())
                commit()
            }
            fm.executePendingTransactions()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // finish() is followed by the super call, whose result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
