/*
 * Runs as a suspending callback for one saved course: the optional caller hook first, then that
 * course's price processing when it is enabled.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Course

class CourseProcessing(
    private val additionalProcessing: ((Course) -> Unit)?,
    private val calcPrices: Boolean,
    private val model: CourseModel
) : suspend (Course) -> Unit {
    override suspend fun invoke(course: Course) {
        additionalProcessing?.invoke(course)
        if (calcPrices) {
            model.priceProcessor.processPrice(course)
        }
    }
}
