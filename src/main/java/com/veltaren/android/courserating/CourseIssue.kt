package com.veltaren.android.courserating

/** Mobile issues a reviewer can tick; [int] is what the review post's mobile questionnaire lists. */
enum class CourseIssue(val int: Int) {
    HardToSee(1),
    VideoTooLong(2),
    ContentUnsupported(3),
    DesktopNeeded(4),
}
