package com.veltaren.android.coursetakingnew.overview

/**
 * What kind of curriculum item the current lecture is; it picks the label and icon of the start
 * button and whether the video player is shown.
 */
enum class LectureKind {
    VIDEO,
    QUIZ,
    ARTICLE,
    ASSIGNMENT,
    CODING_EXERCISE,
    PRACTICE_TEST,
    UNKNOWN
}
