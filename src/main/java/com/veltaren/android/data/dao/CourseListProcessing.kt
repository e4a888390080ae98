/*
 * Runs as a suspending callback over a list of saved courses: the optional caller hook first, then
 * batch price processing when it is enabled.
 */
package com.veltaren.android.data.dao

import com.veltaren.android.data.model.Course

class CourseListProcessing(
    private val additionalProcessing: ((List<Course>) -> Unit)?,
    private val calcPrices: Boolean,
    private val model: CourseModel
) : suspend (List<Course>) -> Unit {
    override suspend fun invoke(courses: List<Course>) {
        additionalProcessing?.invoke(courses)
        if (calcPrices) {
            model.priceProcessor.processPrices(courses)
        }
    }
}
