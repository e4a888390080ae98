/*
 * Click listener that dismisses the given dialog; every screen value, 0 or otherwise, leads to the
 * same dismiss call.
 */
package com.veltaren.android.badging

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

public class DialogDismissListener constructor(
        private val dialog: MaterialDialog,
        private val screen: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (screen) {
            0 -> {
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
