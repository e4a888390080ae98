package com.veltaren.android.featured

/**
 * Where a course was opened from; the tracking id goes with the course-taking screen's start.
 */
enum class Source(val trackingId: String) {
    Discover("discover"),
    Featured("featured"),
    MyCourses("my_courses"),
    MiniPlayer("mini_player"),
}
