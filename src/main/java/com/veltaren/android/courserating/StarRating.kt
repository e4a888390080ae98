package com.veltaren.android.courserating

/**
 * Star steps of the course rating bar and slider, from no star to five.
 */
enum class StarRating(val value: Float) {
    Zero(0f),
    One(1f),
    Two(2f),
    Three(3f),
    Four(4f),
    Five(5f),
}
