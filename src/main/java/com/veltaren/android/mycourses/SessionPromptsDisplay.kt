package com.veltaren.android.mycourses

import androidx.fragment.app.FragmentActivity
import com.veltaren.android.analytics.ReminderLocation
import com.veltaren.android.user.UserManager
import com.veltaren.android.util.learningreminders.LearningReminderPrompt

private const val SUBSCRIPTION_NOTICE_VIEWED = "subscription_notice_viewed"
private const val LEARNING_REMINDER_VIEWED_SESSION = "learning_reminder_viewed_session"

/**
 * Shows the first of [types], in the order given, that applies and has not been seen; at most one
 * prompt a call. [source] names the screen asking.
 */
fun SessionPrompts.showPromptIfAvailable(
    activity: FragmentActivity,
    vararg types: SessionPrompts.PromptType,
    source: ReminderLocation,
    userManager: UserManager
) {
    for (type in types) {
        val shown = when (type) {
            // Once per install, and only for users who learn through a subscription.
            SessionPrompts.PromptType.SUBSCRIPTION_NOTICE ->
                if (userManager.user.hasSubscriptions && !preferences.getBoolean(SUBSCRIPTION_NOTICE_VIEWED, false)) {
                    preferences.putBoolean(SUBSCRIPTION_NOTICE_VIEWED, true)
                    SubscriptionsPromptFragment().show(activity.supportFragmentManager, source.value)
                    true
                } else {
                    false
                }
            // Once per session (the splash clears the flag); the reminder prompt also keeps its
            // own count of views.
            SessionPrompts.PromptType.LEARNING_REMINDER ->
                !preferences.getBoolean(LEARNING_REMINDER_VIEWED_SESSION, false) &&
                    LearningReminderPrompt(userManager, preferences).maybeShowPrompt(activity).also {
                        if (it) preferences.putBoolean(LEARNING_REMINDER_VIEWED_SESSION, true)
                    }
        }
        if (shown) return
    }
}
