/*
 * Callback through which the enrollment list reports a share tap on a course.
 */
package com.veltaren.android.shoppingcart.enrollment

import com.veltaren.android.data.model.Course

interface ShareClickListener {

    fun onShareClick(course : Course)
}
