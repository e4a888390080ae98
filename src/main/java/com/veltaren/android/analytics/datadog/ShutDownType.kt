package com.veltaren.android.analytics.datadog

/**
 * Why background playback stopped; [value] is the string logged.
 */
enum class ShutDownType(val value: String) {
    NONE("none"),
    PLAY_BACK_ERROR("playback_error"),
    DELETE_INTENT("delete_intent"),
    ON_TASK_REMOVED("on_task_removed"),
}
