/*
 * Decides whether to show a one-time app-rating dialog, based on stored consumption counters and
 * on thresholds from Variables.currentAssignments. The per-day counters are summed and compared
 * with a first or later threshold, chosen by the stored show count, and the dialog appears only
 * while online. Each of its three buttons logs an AppRatingPromptActionEvent and then does nothing
 * more, opens a support request or starts a review. Any non-empty value under
 * UdemyRatingShownVariable stops all later checks.
 */
package com.veltaren.android.helper

import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.UdemyApplication
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.Constants
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.ufg.R
import com.veltaren.eventtracking.EventTracker
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import zendesk.support.request.RequestActivity

/**
 * Utility class for determining if the rating dialog needs to be displayed
 */
class AppRatingHelper {

    /**
     * This is filled by the app component injection in init, so it is set before any method can
     * run.
     */
    @Inject
    lateinit var securePreferences: SecurePreferences

    init {
        UdemyApplication.appComponent.inject(this)
    }

    fun displayRatingDialogIfApplicable(activity: BaseActivity) {

        var shouldDisplayDialog = false
        // The flag is written below once the dialog has been shown, so this check keeps the
        // dialog from being considered again.
        if (!org.apache.commons.lang3.StringUtils.isNotEmpty(securePreferences.getString("UdemyRatingShownVariable"))) {

            var minutesConsumedSum = 0L
            synchronized(this) {
                val currentAssignments = Variables.currentAssignments
                // Sums the counters keyed minutesConsumed0 up to one below
                // UdemyRatingDaysOfConsumption. A count of 0 or less leaves the sum at 0.
                for (i in 0 until currentAssignments.UdemyRatingDaysOfConsumption) {
                    minutesConsumedSum += securePreferences.getLong("minutesConsumed" + i)
                }
            }
            val timesShown = securePreferences.getLong("TimesShown")
            val minutesConsumedRequired: Long
            // A stored count of 0 or below picks the first-time threshold, and any positive count
            // picks the delayed one.
            if (timesShown <= 0L) {
                minutesConsumedRequired = Variables.currentAssignments.UdemyRatingMinutesConsumed.toLong()
            } else {
                minutesConsumedRequired = Variables.currentAssignments.UdemyRatingMinutesConsumeDelayed.toLong()
            }
            // The sum is divided by 60 with integer division, so 1799 gives 29 and fails a
            // threshold of 30, while 1800 passes.
            shouldDisplayDialog = minutesConsumedSum / TimeUnit.MINUTES.toSeconds(1) >= minutesConsumedRequired && timesShown >= 0L
        }

        if (shouldDisplayDialog && NetworkStatus.isConnected()) {
            val dialog = MaterialDialog(activity, MaterialDialog.DEFAULT_BEHAVIOR).apply {
                title(R.string.app_feedback_title)
                message(R.string.app_feedback_message)
                setOnCancelListener(KeyboardVisibilityListener())
                negativeButton(R.string.app_feedback_skip) {
                    val userAction = UserAction.Cancel.value
                    EventTracker.track(AppRatingPromptActionEvent(userAction, null))
                }
                neutralButton(R.string.app_feedback_leave_feedback) {
                    val userAction = UserAction.ContactSupport.value
                    EventTracker.track(AppRatingPromptActionEvent(userAction, null))
                    RequestActivity.builder()
                            .withTags(listOf("android", "android_app", "App Feedback", "mobile"))
                            .withRequestSubject(activity.getString(R.string.app_feedback_ticket_title))
                            .config().let { RequestActivity.builder().show(activity, it) }
                }
                positiveButton(R.string.app_feedback_rate_app) {
                    val userAction = UserAction.PositiveReview.value
                    EventTracker.track(AppRatingPromptActionEvent(userAction, null))
                    val currentAssignments = Variables.currentAssignments
                    // With the flag set, the Play in-app review flow is requested and its
                    // completion goes to ReviewFlowListener. Otherwise the store page for the
                    // package is opened.
                    if (currentAssignments.newAppReviewEnabled) {
                        val manager = ReviewManagerFactory.create(activity)
                        val task = manager.requestReviewFlow()
                        task.addOnCompleteListener(ReviewFlowListener(manager, activity))
                    } else {
                        activity.openUrl("https://play.google.com/store/apps/details?id=${Constants.packageName}")
                    }
                }
            }
            dialog.show()
            // This is written as soon as the dialog is shown, whichever button is tapped later, so
            // the check above skips every later call.
            securePreferences.putString("UdemyRatingShownVariable", "true")
        }
    }

    companion object {
        const val zeroValue = 0
    }

}
