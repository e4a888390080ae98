/*
 * Callback used by clickable instructor text to open the tapped instructor.
 */
package com.veltaren.android.viewmodel.clp

import com.veltaren.android.data.model.Instructor

interface ClpNavigator {
    fun openInstructor(instructor: Instructor)
}
