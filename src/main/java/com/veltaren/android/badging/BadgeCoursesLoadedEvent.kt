package com.veltaren.android.badging

/**
 * Sent when a badge's related courses have loaded (or failed to load), so the list is rebuilt.
 */
object BadgeCoursesLoadedEvent
