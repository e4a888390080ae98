/*
 * A dialog callback that sets the fragment's SD card switch to the opposite of value without
 * firing its change callback.
 */
package com.veltaren.android.account

import com.afollestad.materialdialogs.MaterialDialog

internal class RevertSwitchAction(private val fragment: DownloadOptionFragment, private val value: Boolean) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.binding.sdCardSwitch.setSwitchValueIgnoringCallback(!value)
    }
}
