/*
 * Handles the completion-screen button. VIEW_CERT notifies the fragment's certificate listener,
 * and any other action value finishes the hosting activity.
 */
package com.veltaren.android.view.coursetaking.lecture

import android.view.View

class CourseCompletedClickListener(val fragment: CourseCompletedLectureFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            VIEW_CERT -> fragment.certificateListener.onCertificateAvailable()
            else -> fragment.activity?.finish()
        }
    }

    companion object {
        const val VIEW_CERT = 0
        const val EXPLORE_COURSES = 1
    }
}
