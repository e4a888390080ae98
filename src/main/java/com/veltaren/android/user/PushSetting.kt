package com.veltaren.android.user

/**
 * A push notification setting of the user; [backendValue] is its name in users/me/push-settings.
 */
enum class PushSetting(val backendValue: String) {
    LEARNING_REMINDERS_ENABLED("learning_reminders_enabled"),
}
