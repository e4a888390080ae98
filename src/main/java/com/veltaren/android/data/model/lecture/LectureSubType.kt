/*
 * Maps the lecture "type" JSON strings to sub-types with fixed integer codes, and converts codes
 * and constants back.
 */
package com.veltaren.android.data.model.lecture

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class LectureSubType(val value: Int) {
    @JsonProperty("simple-quiz")
    SIMPLE_QUIZ(0),

    @JsonProperty("practice-test")
    PRACTICE_TEST(1),

    @JsonProperty("coding-exercise")
    CODING_EXERCISE(2),

    /**
     * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled, unrecognized strings
     * map here.
     */
    @JsonEnumDefaultValue
    UNSUPPORTED(-1);

    companion object {
        fun valueOf(value: Int): LectureSubType {
            val values = values()
            // Indexes by ordinal, so codes 0 to 2 resolve only while each value equals its
            // ordinal; -1 and anything from 3 up give UNSUPPORTED.
            return if (value in 0 until UNSUPPORTED.ordinal) {
                values[value]
            } else {
                UNSUPPORTED
            }
        }

        fun valueOfType(lectureSubType: LectureSubType?): String? {
            return when (lectureSubType) {
                SIMPLE_QUIZ -> "simple-quiz"
                PRACTICE_TEST -> "practice-test"
                CODING_EXERCISE -> "coding-exercise"
                else -> null
            }
        }
    }
}
