package com.veltaren.android.student.occupationdata.learning

import android.view.View
import androidx.navigation.fragment.findNavController
import com.veltaren.android.ufg.R

class CareerClickListener(val fragment: LearningForYourCareerFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 0 only reads the view model; every other value navigates.
        when (mode) {
            0 -> {
                // Reading the lateinit view model throws while it is not set
                fragment.sharedOccupationDataViewModel
            }
            else -> {
                val action = fragment.findNavController().currentBackStackEntry
                // When the current back stack entry has no destination, pops it; otherwise
                // navigates forward to the profession screen.
                if (action?.destination === null) {
                    fragment.findNavController().popBackStack()
                } else {
                    fragment.findNavController().navigate(
                        R.id.action_learning_for_your_career_dest_to_professionFragment,
                        null
                    )
                }
            }
        }
    }
}
