package com.veltaren.android.courserating

/** Where a course review is made; [value] is the review post's location field. */
enum class LocationState(val value: String) {
    Create("create"),
    CreateAtEnd("create_at_end"),
}
