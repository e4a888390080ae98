/*
 * Holds a lecture id; its hash code and text form come from that id.
 */
package com.veltaren.android.job

class LectureIdWrap(
    val lectureId: Long
) {

    override fun equals(other: Any?): Boolean = false

    override fun hashCode(): Int = lectureId.hashCode()

    override fun toString(): String = "LectureIdWrap(lectureId=$lectureId)"
}
