/*
 * Hosts PostEnrollmentFragment for one course and copies the course id from the launching intent
 * into the fragment's arguments. Activity results with request code 1012 may show a reminder
 * snackbar, and all other results go to ActivityResultHelper.
 */
package com.veltaren.android.postenrollment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.helper.ActivityResultHelper
import com.veltaren.android.learningreminders.LearningReminders
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import javax.inject.Inject

class PostEnrollmentActivity : UserBoundActivity() {

    @Inject
    lateinit var activityResultHelper: ActivityResultHelper

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 1012 the snackbar depends only on LearningReminders.didSetReminder(),
        // not on resultCode, and the result is never passed to ActivityResultHelper.
        if (requestCode == 1012) {
            if (LearningReminders.didSetReminder()) {
                Alerts.showSnackbar(findViewById<View>(android.R.id.content), getString(R.string.reminder_set_message))
            }
        } else {
            activityResultHelper.handleActivityResult(this, requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_enrollment)
        setupToolbar(true, true, true)
        with(intent) {
            // A missing extra yields -1, which is passed on unchanged to the fragment.
            val courseId = getLongExtra("arg_course_id", -1)
            // This runs only on first creation; after recreation the fragment manager restores the
            // earlier fragment, so no new transaction is made.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().apply {
                    val fragment = PostEnrollmentFragment()
                    val args = Bundle()
                    args.putLong("arg_course_id", courseId)
                    fragment.arguments = args
                    replace(R.id.fragmentContainer, fragment, null)
                    commit()
                }
                // Runs the commit at once, so the fragment is attached before onCreate returns.
                supportFragmentManager.executePendingTransactions()
            }
        }
    }

    companion object
}
