package com.veltaren.android.badging

/**
 * Sent when a badge's in-progress courses and path have loaded (or failed to load), so the list
 * is rebuilt.
 */
object BadgeInProgressLoaded
