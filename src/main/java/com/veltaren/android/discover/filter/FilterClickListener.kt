/*
 * Handles clicks on a filter fragment's two buttons. Mode 0 applies the view model's selection
 * and, when the fragment is a dialog, dismisses the parent dialog fragment. Any other mode clears
 * the filters.
 */
package com.veltaren.android.discover.filter

import android.view.View
import androidx.fragment.app.DialogFragment

class FilterClickListener(
    fragment: DiscoverFilterFragment,
    mode: Int
) : View.OnClickListener {

    private val fragment: DiscoverFilterFragment
    private val mode: Int

    init {
        this.fragment = fragment
        this.mode = mode
    }

    override fun onClick(v: View) {
        when (mode) {
            //Apply
            0 -> {
                fragment.viewModel.applyFilters()
                if (fragment.isDialog) {
                    val parentFragment = fragment.parentFragment as? DialogFragment
                    parentFragment?.dismiss()
                }
            }
            //Clear
            else -> {
                fragment.viewModel.clearFilters()
                // In dialog mode a clear stays unapplied until Apply is pressed. Outside dialog
                // mode it is applied at once.
                if (!fragment.isDialog) {
                    fragment.viewModel.applyFilters()
                }
            }
        }
    }
}
