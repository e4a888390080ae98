package com.veltaren.android.analytics.eventtracking

/**
 * Values shared by the sign-in and sign-up tracking events.
 */
object EventTrackingConstants {
    /**
     * Sign-in and sign-up types offered when the caller names none.
     */
    val defaultTypes: Array<String> = arrayOf("email", "sso")

    enum class AuthUiRegions(val value: String) {
        FULLSCREEN("fullscreen"),
    }

    enum class UserState(val value: String) {
        UNKNOWN("unknown"),
    }
}
