package com.veltaren.android.student.occupationdata.noresults

/**
 * What the no-results screen is told: whether Next may be pressed and whether a field is chosen.
 */
sealed class NoSearchResultsEvent

data object EnableNextButton : NoSearchResultsEvent()

data object DisableNextButton : NoSearchResultsEvent()

data object ProfessionalFieldSelected : NoSearchResultsEvent()

data object ProfessionalFieldUnselected : NoSearchResultsEvent()
