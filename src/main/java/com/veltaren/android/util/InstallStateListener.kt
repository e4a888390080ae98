/*
 * Forwards Play in-app update install states to the manager, which is asked to show its restart
 * snackbar once the update download has finished.
 */
package com.veltaren.android.util

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.InstallStateUpdatedListener

class InstallStateListener(val manager: InAppUpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            manager.showRestartSnackbar()
        }
    }
}
