package com.veltaren.android.core.util

/**
 * Represents a percentage as a float in the range 0.0..1.0
 */
@JvmInline
value class Percentage(val percent: Float) {
    companion object {
        /**
         * The top of the 0.0..1.0 range, meaning 100%.
         */
        val full = Percentage(1.0f)
    }
}
