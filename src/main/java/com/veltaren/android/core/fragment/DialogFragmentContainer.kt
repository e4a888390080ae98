/*
 * Shows, inside a dialog, a child fragment made by a parcelable creator taken from the arguments.
 * Phones get a full-screen styled dialog and tablets the default one, and turning a tablet to
 * landscape dismisses it. onCreate reads the tablet flag, and onResume later uses it to decide
 * whether to stretch the window. onCreateView adds the creator's fragment only when the container
 * slot is empty.
 */
package com.veltaren.android.core.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.ufg.R
import timber.log.Timber

class DialogFragmentContainer : DialogFragment() {

    private var adjustForTablet: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (Device.isTablet()) {
            super.onCreateDialog(savedInstanceState)
        } else {
            Dialog(requireContext(), R.style.FullScreen_Dialog)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (Device.isTablet() && Device.isLandscape()) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing arguments bundle or a missing key both give false, so by default onResume
        // stretches the window to match its parent.
        adjustForTablet = arguments?.getBoolean(ARG_ADJUST_FOR_TABLET, false) ?: false
    }

    @SuppressLint("PrivateResource")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_discover_filter_dialog, container, false)

        // Set filter fragment
        val parcelable = DefaultDialogFragmentContainer()
        // Any stored value must implement DialogFragmentContainerCreator or this cast throws. With
        // no stored value the fallback is used and the error below is logged.
        val creator = (arguments?.getParcelable<Parcelable>(ARG_CREATOR) ?: parcelable) as DialogFragmentContainerCreator
        if (creator is DefaultDialogFragmentContainer) {
            Timber.e(IllegalStateException("Did not properly create/pass creator"))
        }
        // After recreation the child fragment manager restores the existing child, so adding only
        // into an empty slot avoids a second copy.
        if (childFragmentManager.findFragmentById(R.id.filter_fragment) == null) {
            childFragmentManager.commit {
                replace(R.id.filter_fragment, creator.createFragment())
            }
        }
        // Ensures fragment is retrievable quickly after creation
        childFragmentManager.executePendingTransactions()

        return root
    }

    override fun onResume() {
        super.onResume()

        // Fill the screen unless the dialog is adjusted for tablets
        if (!adjustForTablet) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val ARG_ADJUST_FOR_TABLET = "adjust_for_tablet"
        const val ARG_CREATOR = "creator"

        /**
         * A container that shows the fragment the creator makes, filling the screen on phones.
         */
        fun newInstance(creator: DialogFragmentContainerCreator): DialogFragmentContainer =
            DialogFragmentContainer().apply {
                // Only the creator is stored, so instances made here keep adjustForTablet false
                // and fill the screen.
                arguments = Bundle().apply { putParcelable(ARG_CREATOR, creator) }
            }
    }
}
