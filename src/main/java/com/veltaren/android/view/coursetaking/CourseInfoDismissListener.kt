/*
 * Clears the fragment's bottomSheetMenu reference whenever the attached dialog is dismissed.
 */
package com.veltaren.android.view.coursetaking

import android.content.DialogInterface

class CourseInfoDismissListener(val fragment: CourseInfoFragment) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.bottomSheetMenu = null
    }
}
