/*
 * A function that ignores its argument and always returns null.
 */
package com.veltaren.android.learningremindersredesign

object RecentCoursesNoKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
}
