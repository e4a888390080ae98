/*
 * Turns an item content-type function into an index-based one over items.
 */
package com.veltaren.android.learningremindersredesign

class WeekDayContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
