package com.veltaren.android.analytics.eventtracking.eventsV2.learningcelebrationmodal

/**
 * What the user chose on the learning celebration sheet.
 */
enum class WelcomeBackOption(val value: String) {
    WelcomeBackDismiss("welcome_back_dismiss"),
    JumpBackIn("jump_back_in"),
}
