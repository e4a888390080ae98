package com.veltaren.android.student.occupationdata.noresults

import com.veltaren.android.occupationdata.ProfessionalField

/**
 * Told by [ProfessionalFieldRvController] when a field row or the error row is tapped.
 */
interface ProfessionalFieldRvControllerClickListener {
    fun onFieldClicked(item: ProfessionalField)

    fun onErrorRetryClicked()
}
