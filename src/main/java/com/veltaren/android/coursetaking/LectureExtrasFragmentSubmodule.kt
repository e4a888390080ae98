/*
 * Declares an empty abstract class whose only member is an empty companion object.
 */
package com.veltaren.android.coursetaking

abstract class `CourseResourcesModule$CourseResourcesFragmentModule$LectureExtrasFragmentSubmodule` {
    companion object
}
