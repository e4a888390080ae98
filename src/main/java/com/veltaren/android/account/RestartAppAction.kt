/*
 * A dialog callback that ignores its dialog argument. It does nothing when the package has no
 * launch intent or the intent has no component.
 */
package com.veltaren.android.account

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog

// Relaunches the app's launcher activity in a fresh task, then ends the process.
internal class RestartAppAction(private val fragment: DownloadOptionFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        val context = fragment.requireContext()
        run {
            val i = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (i != null) {
                i.component?.let { component ->
                    context.startActivity(Intent.makeRestartActivityTask(component))
                    // Ends the process right after starting the new task, so all in-memory state
                    // is dropped.
                    Runtime.getRuntime().exit(0)
                }
            }
        }
    }
}
