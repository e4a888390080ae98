package com.veltaren.android.commonui.core.util

/**
 * Whether one of the app's screens is in front; activities set it as they resume and pause.
 */
object ApplicationState {
    @JvmField
    var isInForeground = false

    val isInBackground: Boolean
        get() = !isInForeground
}
