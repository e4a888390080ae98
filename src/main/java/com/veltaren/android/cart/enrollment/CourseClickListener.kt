/*
 * Turns a card click into a share or get-started callback on the controller, picked by the kind
 * fixed at construction.
 */
package com.veltaren.android.cart.enrollment

import android.view.View
import com.veltaren.android.data.model.Course

internal const val KIND_SHARE = 0
internal const val KIND_GET_STARTED = 1

class CourseClickListener(private val kind: Int, private val position: Int, private val course: Course, private val controller: EnrollmentRvController) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // A null share listener makes this click do nothing.
            KIND_SHARE -> controller.shareClickListener?.onShareClicked(course)
            KIND_GET_STARTED -> controller.getStartedClickListener.onGetStartedClicked(course.id)
        }
    }
}
