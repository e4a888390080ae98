/*
 * Hosts the announcements list for one course inside a toolbar container screen. The course id
 * comes from the launching intent, is logged when invalid but not rejected, and is passed to
 * AnnouncementFragment as its course_id argument on first creation.
 */
package com.veltaren.android.student.coursetaking.announcements

import android.os.Bundle
import com.veltaren.android.core.data.model.isValidId
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import timber.log.Timber

class AnnouncementActivity : UserBoundActivity() {

    private var courseId: Long = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads the extra under the key courseId, defaulting to -1 when it is absent, while the
        // fragment argument uses course_id instead.
        courseId = intent.getLongExtra(COURSE_ID, -1)
        if (!courseId.isValidId()) {
            Timber.e(IllegalStateException("Course ID was not provided"))
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_with_toolbar)
        setupToolbar(true, true, false)
        supportActionBar?.setTitle(R.string.announcements)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = AnnouncementFragment().apply {
                arguments = Bundle().also { it.putLong("course_id", courseId) }
            }
            fragmentTransaction.add(R.id.fragment_container, fragment)
            fragmentTransaction.commit()
            // Runs the commit at once, so the fragment is attached before onCreate returns.
            fragmentManager.executePendingTransactions()
        }
    }

    companion object {
        private const val COURSE_ID = "courseId"
    }
}
