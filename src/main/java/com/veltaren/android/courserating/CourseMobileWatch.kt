package com.veltaren.android.courserating

/**
 * Answer to "easy to take on mobile?"; [value] is what the review post sends as is_mobile_friendly
 * (no answer sends none).
 */
enum class CourseMobileWatch(val value: Boolean?) {
    UNSELECTED(null),
    EASY(true),
    HARD(false),
}
