/*
 * Event carrying the loaded professional fields for the chooser list to display.
 */
package com.veltaren.android.student.occupationdata.noresults

import com.veltaren.android.occupationdata.ProfessionalField

data class DataEvent(
    val data: List<ProfessionalField>
) : ProfessionalFieldChooserEvent()
