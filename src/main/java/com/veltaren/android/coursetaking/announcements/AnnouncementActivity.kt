/*
 * Screen that hosts the announcements list for one course. It reads the course ID from its intent,
 * sets up the toolbar and, on first creation only, adds an AnnouncementFragment that receives the
 * ID in its arguments.
 */
package com.veltaren.android.coursetaking.announcements

import android.os.Bundle
import com.veltaren.android.core.CoroutineHelpers
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import timber.log.Timber

class AnnouncementActivity : UserBoundActivity() {
    var courseId: Long = -1L
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        courseId = intent.getLongExtra(KEY_COURSE_ID, -1)
        // A rejected ID is only logged, and the screen still opens with that value, which defaults
        // to -1 when the extra is absent.
        if (!CoroutineHelpers.isValidId(courseId)) {
            val e = IllegalStateException("Course ID was not provided")
            Timber.e(e)
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_with_toolbar)
        setUpToolbar(true, true, false)
        supportActionBar?.setTitle(R.string.announcements)

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.fragment_container, AnnouncementFragment().apply {
                arguments = Bundle().apply {
                    // The fragment reads "course_id", which is not the intent key "courseId".
                    putLong("course_id", courseId)
                }
            })
            ft.commit()
            // Runs the add at once, so the fragment is attached before onCreate returns.
            supportFragmentManager.executePendingTransactions()
        }
    }

    companion object {
        private const val KEY_COURSE_ID = "courseId"
    }
}
