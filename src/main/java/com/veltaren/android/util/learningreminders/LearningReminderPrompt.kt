/*
 * Offers a dialog inviting a signed-in user who has no learning reminders to set one. The dialog
 * is shown at most twice per stored counter in SecurePreferences. maybeShowPrompt reads the
 * counter, checks the conditions, tracks an impression, shows the dialog and then stores the
 * incremented count. Each button tracks its chosen action, and the positive button also opens
 * LearningRemindersActivity for a result.
 */
package com.veltaren.android.util.learningreminders

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.analytics.ReminderLocation
import com.veltaren.android.analytics.eventtracking.events.LearningReminderPopUpActionEvent
import com.veltaren.android.analytics.eventtracking.events.LearningReminderPopUpImpressionEvent
import com.veltaren.android.analytics.eventtracking.events.ReminderAction
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.learningreminders.LearningReminders
import com.veltaren.android.learningreminders.LearningRemindersActivity
import com.veltaren.android.postenrollment.PostEnrollmentActivity
import com.veltaren.android.ufg.R
import com.veltaren.android.user.UserManager
import com.veltaren.eventtracking.EventTracker

class LearningReminderPrompt(val userManager: UserManager, val securePreferences: SecurePreferences) {

    /**
     * Reloaded from preferences on every maybeShowPrompt call, so it holds the count read before
     * this showing, not the incremented one.
     */
    var viewCount = 0

    /**
     * Returns true only when the dialog was shown.
     */
    fun maybeShowPrompt(activity: FragmentActivity): Boolean {
        val location = ReminderLocation.MY_COURSES
        viewCount = securePreferences.getInt("learning_reminder_user_view_count")
        // Counts 0 and 1 pass this check; after the second showing the stored count is 2, so the
        // dialog never appears again.
        if (!userManager.user.isAnonymous &&
            !LearningReminders.hasReminders() &&
            viewCount < 2) {

            EventTracker.track(LearningReminderPopUpImpressionEvent.create(location.value))
            val materialDialog = MaterialDialog(activity, MaterialDialog.DEFAULT_BEHAVIOR)
                .title(R.string.learning_reminders_title)
                .message(R.string.learning_reminders_prompt)
                .positiveButton(R.string.set_reminder_button) {
                    EventTracker.track(LearningReminderPopUpActionEvent.create(ReminderLocation.MY_COURSES.value,
                        ReminderAction.NOW.value))
                    val intent = Intent(activity, LearningRemindersActivity::class.java)
                    // The activity is started only from PostEnrollmentActivity or MainActivity,
                    // with request code 1012; from any other host the button tracks its event but
                    // opens nothing.
                    if (activity is PostEnrollmentActivity) {
                        activity.startActivityForResult(intent, 1012)
                    } else if (activity is MainActivity) {
                        activity.startActivityForResult(intent, 1012)
                    }
                }
                .negativeButton(R.string.not_now_button) {
                    EventTracker.track(LearningReminderPopUpActionEvent.create(ReminderLocation.MY_COURSES.value,
                        ReminderAction.LATER.value))
                }

            materialDialog.show()
            // Incremented when the dialog is shown, not on a button press, so dismissing it still
            // uses up a view.
            securePreferences.putInt("learning_reminder_user_view_count", viewCount + 1)

            return true
        }
        return false
    }
}
