package com.veltaren.android.student.occupationdata.noresults

import android.view.View
import androidx.navigation.fragment.findNavController
import com.veltaren.android.ufg.R

/**
 * Holds the fragment so a click can reach its shared occupation-data view model. The field picker (mode 1) opens the
 * field chooser, which leaves the chosen field's name in that view model.
 */
class NoResultsClickListener(val fragment: NoResultsSearchFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> fragment.sharedOccupationDataViewModel
            else -> fragment.findNavController().navigate(R.id.action_search_no_results_fragment_dest_to_professionalFieldChooserFragment)
        }
    }
}
