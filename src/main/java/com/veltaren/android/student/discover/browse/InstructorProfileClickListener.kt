/*
 * Declares a callback that receives the Instructor whose profile was clicked.
 */
package com.veltaren.android.student.discover.browse

import com.veltaren.android.data.model.Instructor

interface InstructorProfileClickListener {
    fun onInstructorProfileClicked(instructor: Instructor)
}
