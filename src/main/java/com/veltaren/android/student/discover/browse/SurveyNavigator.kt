package com.veltaren.android.student.discover.browse

/**
 * Opens the survey offered from a browse list.
 */
interface SurveyNavigator {
    fun openSurvey()
}
