/*
 * Click handler that tells the Play update manager to install the already downloaded update.
 */
package com.veltaren.android.util

import android.view.View

class UpdateClickListener(val manager: InAppUpdateManager) : View.OnClickListener {
    override fun onClick(view: View?) {
        manager.appUpdateManager.completeUpdate()
    }
}
