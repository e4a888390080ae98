/*
 * Lists the lecture kinds, each with an integer code that LectureUniqueId stores in four bits, and
 * converts between codes, constants and lowercase names.
 */
package com.veltaren.android.data.model.lecture

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class LectureType(val value: Int) {
    LECTURE(0),
    CHAPTER(1),
    QUIZ(2),

    CHECKPOINT(3),
    PRACTICE(4),

    /**
     * Its code 15 is the largest that fits in four bits and lies outside the range valueOf
     * indexes.
     */
    @JsonEnumDefaultValue
    UNSUPPORTED(15);

    companion object {
        /**
         * Equals LECTURE.value and can be used where a compile-time constant is required.
         */
        const val LECTURE_VALUE = 0

        fun valueOf(value: Int): LectureType {
            val values = LectureType.values()
            // This assumes:
            // 1. Values are always in order.
            // 2. The @JsonEnumDefaultValue will always be the last entry
            return if (value in 0 until UNSUPPORTED.ordinal) {
                // For example, 3 gives CHECKPOINT, while 15, as decoded from an UNSUPPORTED unique
                // id, falls through to UNSUPPORTED.
                values[value]
            } else {
                UNSUPPORTED
            }
        }

        /**
         * Null maps to "unsupported", which valueOfString turns back into UNSUPPORTED, so every
         * constant round-trips through these two methods.
         */
        fun valueOfType(lectureType: LectureType?): String {
            return when (lectureType) {
                LECTURE -> "lecture"
                QUIZ -> "quiz"
                CHAPTER -> "chapter"
                CHECKPOINT -> "checkpoint"
                PRACTICE -> "practice"
                else -> "unsupported"
            }
        }

        fun valueOfString(value: String): LectureType {
            return when (value) {
                "lecture" -> LECTURE
                "quiz" -> QUIZ
                "chapter" -> CHAPTER
                "checkpoint" -> CHECKPOINT
                "practice" -> PRACTICE
                else -> UNSUPPORTED
            }
        }
    }
}
