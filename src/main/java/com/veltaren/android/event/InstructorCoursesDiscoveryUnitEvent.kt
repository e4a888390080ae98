package com.veltaren.android.event

/**
 * Asks the course page's "see all" screen to list the courses an instructor teaches.
 */
class InstructorCoursesDiscoveryUnitEvent(val instructorId: Long, val instructorTitle: String)
