/*
 * A bottom sheet dialog that forces its sheet into the expanded state each time it is shown. The
 * base show() builds the dialog, then the sheet container is looked up and its behavior state is
 * set to expanded; if the container is missing, only a warning is logged.
 */
package com.veltaren.android.commonui.util

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instabug.all.R
import com.veltaren.android.core.util.UnspecifiedException
import timber.log.Timber

open class ExpandedBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    theme: Int = DEFAULT_THEME,
) : BottomSheetDialog(context, theme) {
    override fun show() {
        // Must run first, because the sheet view does not exist until the dialog is shown.
        super.show()
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            // Expand the sheet once the view has been laid out
            bottomSheet.post {
                BottomSheetBehavior.from(
                    bottomSheet
                ).state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            Timber.w(
                UnspecifiedException(),
                "Could not find ExpandedBottomSheetDialog!!"
            )
        }
    }

    companion object {
        /**
         * Zero passes no explicit theme resource to BottomSheetDialog.
         */
        const val DEFAULT_THEME = 0
    }
}
