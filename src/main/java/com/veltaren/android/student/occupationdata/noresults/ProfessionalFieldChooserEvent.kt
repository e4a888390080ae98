package com.veltaren.android.student.occupationdata.noresults

/**
 * What the professional field chooser shows: loading, the fields ([DataEvent]) or an error.
 */
sealed class ProfessionalFieldChooserEvent

data object LoadingEvent : ProfessionalFieldChooserEvent()

data object ErrorEvent : ProfessionalFieldChooserEvent()
