package com.veltaren.android.user

/**
 * A push notification setting the user can switch; [backendValue] is its name in the user's
 * settings on the server.
 */
enum class PushSetting(val backendValue: String) {
    LEARNING_REMINDERS_ENABLED("learning_reminders_enabled")
}
