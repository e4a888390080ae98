/*
 * Responds to a compound button's checked-state change on a download-options fragment, choosing
 * behavior by the action code given at construction. Action 0 asks the fragment's download manager
 * to consider resuming downloads. Every other code opens a modal dialog asking to confirm an app
 * restart, and passes the fragment to the actions behind the positive button, the negative button
 * and cancel.
 */
package com.veltaren.android.account

import android.content.Context
import android.widget.CompoundButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.veltaren.android.ufg.R

class DownloadOptionCheckListener(private val fragment: DownloadOptionFragment, private val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(action) {
            0 -> {
                DownloadOptionFragment.DEFAULT_MODE
                fragment.downloadManager.considerResumingDownloads()
            }
            else -> {
                DownloadOptionFragment.DEFAULT_MODE
                val context: Context = fragment.requireContext()
                MaterialDialog(context, ModalDialog).show {
                    message(R.string.confirm_app_restart)
                    positiveButton(R.string.restart, click = RestartAppAction(fragment))
                    negativeButton(click = RevertSwitchAction(fragment, isChecked))
                    // Cancelling without pressing a button has its own callback, which also
                    // receives the new checked state.
                    onCancel(RevertSwitchFallbackAction(fragment, isChecked))
                    // Only sets the label; the click callback was registered above.
                    negativeButton(R.string.cancel)
                }
            }
        }
    }

}
