/*
 * Fills the CourseModel.PriceProcessor slot with functions that leave every course, single or
 * batched, unchanged.
 */
package com.veltaren.android.payment

import javax.inject.Inject

import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course

class B2bPriceProcessor @Inject constructor() : CourseModel.PriceProcessor {
    override suspend fun processPrice(course: Course) {}
    override suspend fun processPrices(courses: List<Course>) {}
}
