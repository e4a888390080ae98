package com.veltaren.android.student.occupationdata.noresults

import android.view.View

/**
 * Holds the fragment so a click can reach its shared occupation-data view model.
 */
class NoResultsClickListener(val fragment: NoResultsSearchFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.sharedOccupationDataViewModel
            else -> fragment.sharedOccupationDataViewModel
        }
    }
}
