/*
 * Supplies a base dialog fragment whose bottom sheet opens fully expanded when
 * Device.isLandscape() is true and uses the default dialog otherwise.
 */
package com.veltaren.android.commonui.view

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veltaren.android.commonui.util.Device

abstract class ExpandedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    final override fun onCreateDialog(bundle: Bundle?): Dialog {
        return if (Device.isLandscape()) {
            BottomSheetDialog(requireContext(), theme).apply {
                // Setting the state before the dialog is shown makes it open at full height
                // instead of the collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            super.onCreateDialog(bundle)
        }
    }
}
