package com.veltaren.android.coursetaking.nonvideo

/**
 * Which screen a non-video lecture opens in; passed between screens by name.
 */
enum class NonVideoLectureType {
    QUIZ,
    ARTICLE,
    EBOOK
}
