package com.veltaren.android.analytics

/**
 * Whether the content an event is about was watched; [value] is the string sent.
 */
enum class Watched(val value: String) {
    TRUE("true"),
    FALSE("false"),
}
