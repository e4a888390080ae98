package com.veltaren.android.student.occupationdata.popularinfield

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.veltaren.android.occupationdata.Entity

/**
 * A tap on an occupation of the popular-in-field list hands the chosen occupation back to the
 * screen that opened the list (as a fragment result under "occupation") and returns to it.
 */
class OccupationClickListener(private val fragment: Fragment, private val occupation: Entity) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.parentFragmentManager.setFragmentResult("occupation", bundleOf("occupation" to occupation))
        fragment.findNavController().popBackStack()
    }
}
