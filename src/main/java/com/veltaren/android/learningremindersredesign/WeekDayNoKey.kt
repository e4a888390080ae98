/*
 * A function that returns null for any argument.
 */
package com.veltaren.android.learningremindersredesign

object WeekDayNoKey : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null
}
