/*
 * Shows the certification preparation filters in a dialog drawn with Compose, reading and writing
 * state through a view model shared with the parent fragment. On phones the dialog uses a
 * full-screen style, and its window is stretched to match the parent in onResume. Tablets keep the
 * default dialog. When no filters are loaded, the dialog dismisses itself at once and returns an
 * empty view.
 */
package com.veltaren.android.badging

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.ufg.R

class CertificationPreparationFilterFragment : DialogFragment() {

    /**
     * The view model is scoped to the parent fragment, so selections made here reach it;
     * requireParentFragment throws if there is no parent fragment.
     */
    private val certPrepViewModel: CertPrepSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (Device.isTablet()) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(requireContext(), R.style.FullScreen_Dialog)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val filtersView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        }

        val filters = certPrepViewModel.filters

        if (filters == null) {
            dismiss()
        } else {
            filtersView.setContent {
                AppTheme {
                    // Applying sets the shared isLoaded flag to true before dismissing, while any
                    // other close only dismisses and leaves the flag as it was.
                    CertificationFilter(filters = filters, selectedFilters = certPrepViewModel.selectedFilters) { applied ->
                        if (applied) {
                            certPrepViewModel.isLoaded.value = true
                        }
                        dismiss()
                    }
                }
            }
        }

        return filtersView
    }

    override fun onResume() {
        super.onResume()
        if (!Device.isTablet()) {
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    companion object
}
