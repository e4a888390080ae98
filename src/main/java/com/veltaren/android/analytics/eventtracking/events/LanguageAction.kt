package com.veltaren.android.analytics.eventtracking.events

/**
 * What was done in the language selector; [value] is the string sent.
 */
enum class LanguageAction(val value: String) {
    SELECT_LANGUAGE("select_language"),
}
