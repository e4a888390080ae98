package com.veltaren.android.badging

/**
 * Asks the fragment to open the topic with all courses related to the badge.
 */
object ShowAllRelatedCourses : BadgeEvent()
