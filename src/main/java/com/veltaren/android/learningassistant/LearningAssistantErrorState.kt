/*
 * Holds three error flags that default to false; only the server and feedback flags are mutable
 * vars.
 */
package com.veltaren.android.learningassistant

data class LearningAssistantErrorState(
    val hasInitializationError: Boolean = false,
    var hasServerResponseError: Boolean = false,
    var hasFeedbackError: Boolean = false,
)
