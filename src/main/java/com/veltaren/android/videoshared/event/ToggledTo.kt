package com.veltaren.android.videoshared.event

/**
 * The state a toggle was switched to, as the tracked events name it.
 */
enum class ToggledTo(val value: String) {
    Complete("complete"),
    Incomplete("incomplete"),
    On("on"),
    Off("off")
}
