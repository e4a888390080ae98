package com.veltaren.android.badging

/**
 * Which certification badges a list shows: all to explore, or those the user is preparing for.
 */
enum class BadgeType {
    EXPLORE,
    IN_PROGRESS,
}
