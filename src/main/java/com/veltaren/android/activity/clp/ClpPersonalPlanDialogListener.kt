/*
 * When the dialog button is clicked, switches the app to student mode, stores the course id and
 * the personal-plan-modal flag, then opens the main activity.
 */
package com.veltaren.android.activity.clp

import android.content.DialogInterface

class ClpPersonalPlanDialogListener(
    private val activity: ClpActivity,
    private val showPersonalPlanModal: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.appPreferences.isStudentMode = true
        // A null course is stored as the string "null".
        activity.securePreferences.putString("deeplink_course_id", "" + activity.course?.id)
        activity.securePreferences.putBoolean(
            "show_native_personal_plan_modal_clp",
            showPersonalPlanModal
        )
        activity.appNavigator.openMainActivity(
            activity,
            false
        )
    }
}
