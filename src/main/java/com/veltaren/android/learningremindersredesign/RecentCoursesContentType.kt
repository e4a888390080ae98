/*
 * Turns a per-course content-type function into an index-based one by looking up items[index].
 */
package com.veltaren.android.learningremindersredesign

import com.veltaren.android.data.model.Course

class RecentCoursesContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Course>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
