/*
 * Names the kind of object a learning path item refers to: four known singletons, plus Unsupported
 * for any other string. Equality and hashing use only the name, so Unsupported("course") equals
 * Course.
 */
package com.veltaren.android.data.model.learningpath

import java.util.Locale

sealed class RelatedObjectType(val name: String) {
    object OpenBadge : RelatedObjectType(OPEN_BADGE)
    object Resource : RelatedObjectType(LEARNING_PATH_RESOURCE)
    object Course : RelatedObjectType(COURSE)
    object CoursePortion : RelatedObjectType(COURSE_PORTION)
    class Unsupported(type: String = "") : RelatedObjectType(type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedObjectType) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }

    companion object {
        private const val OPEN_BADGE = "open_badge"
        private const val LEARNING_PATH_RESOURCE = "learning_path_resource"
        private const val COURSE = "course"
        private const val COURSE_PORTION = "course_portion"

        @JvmStatic
        fun valueOf(type: String): RelatedObjectType {
            // Matching ignores case, but Unsupported keeps the input as given, so "Video" gives an
            // Unsupported named "Video".
            return when (type.lowercase(Locale.ROOT)) {
                OPEN_BADGE -> OpenBadge
                LEARNING_PATH_RESOURCE -> Resource
                COURSE -> Course
                COURSE_PORTION -> CoursePortion
                else -> Unsupported(type)
            }
        }
    }
}
