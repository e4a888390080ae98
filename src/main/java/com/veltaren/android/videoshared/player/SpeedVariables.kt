package com.veltaren.android.videoshared.player

import android.content.Context

/**
 * The playback speeds offered, slowest first.
 */
enum class SpeedVariables(val speed: Float) {
    SPEED0_5x(0.5f),
    SPEED0_75x(0.75f),
    SPEED1x(1f),
    SPEED1_25x(1.25f),
    SPEED1_5x(1.5f),
    SPEED1_75x(1.75f),
    SPEED2x(2f);

    /** The speed as shown in the speed picker, e.g. "1.25x". */
    @Suppress("UNUSED_PARAMETER")
    fun getLabel(context: Context): String {
        val whole = speed.toInt()
        return (if (speed == whole.toFloat()) whole.toString() else speed.toString()) + "x"
    }
}
