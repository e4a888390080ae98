/*
 * A click listener whose classId picks the action: 0 hides the current Braze in-app message, 1
 * ignores the click, and any other value navigates to the search no-results destination from the
 * view's NavController.
 */
package com.braze.ui.inappmessage

import android.view.View

import androidx.navigation.Navigation

import com.veltaren.android.ufg.R

class d(@JvmField val classId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
                return
            }
            1 -> return
            else -> {
                Navigation.findNavController(view)
                    .navigate(R.id.action_searchProfessionFragment_to_search_no_results_fragment_dest, null, null, null)
                return
            }
        }
    }
}
