package com.veltaren.android.badging

/**
 * One-off events the badge screens send from their view models to the fragment.
 */
sealed class BadgeEvent
