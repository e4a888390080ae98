/*
 * Same as RevertSwitchAction: the dialog callback sets the SD card switch to !value without firing
 * its change callback.
 */
package com.veltaren.android.account

import com.afollestad.materialdialogs.MaterialDialog

internal class RevertSwitchFallbackAction(private val fragment: DownloadOptionFragment, private val value: Boolean) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        fragment.binding.sdCardSwitch.setSwitchValueIgnoringCallback(!value)
    }

}
