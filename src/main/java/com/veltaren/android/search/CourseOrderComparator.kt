/*
 * Orders courses by the rank each id has in the given map; ids absent from the map get -1 and sort
 * before every ranked course.
 */
package com.veltaren.android.search

import com.veltaren.android.data.model.Course

class CourseOrderComparator(private val reversedCourseIds: LinkedHashMap<Long, Int>) : java.util.Comparator<Course?> {
    override fun compare(c1: Course?, c2: Course?): Int {
        val index1 = reversedCourseIds[c1!!.id] ?: -1
        val index2 = reversedCourseIds[c2!!.id] ?: -1
        return Integer.compare(index1, index2)
    }
}
