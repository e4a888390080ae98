package com.veltaren.android.analytics.eventtracking.events

/**
 * Where the language selector was opened from; [value] is the string sent.
 */
enum class LanguageSelectorLanguage(val value: String) {
    MOBILE_NAV("mobile_nav"),
}
