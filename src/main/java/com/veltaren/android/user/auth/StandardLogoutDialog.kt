/*
 * Shows a sign-out confirmation dialog whose message depends on whether downloads are still
 * running. show launches a coroutine on the IO dispatcher to read AssetModel's downloading count
 * and load strings. It then switches to the main thread to log an analytics event and build the
 * AlertDialog. onConfirm is passed only to the positive button's listener, and show returns before
 * the dialog appears.
 */
package com.veltaren.android.user.auth

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.veltaren.android.activity.MainActivity
import com.veltaren.android.analytics.AuthAnalytics
import com.veltaren.android.commonui.activity.BaseActivityClickListener
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.helper.Constants
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class StandardLogoutDialog @Inject constructor(private val assetModel: AssetModel,
                           private val authAnalytics: AuthAnalytics) : LogoutDialog {
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones, and the handler logs such
     * errors with Timber instead of rethrowing them.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO +
            CoroutineExceptionHandler { _, e -> Timber.e(e) })

    override fun show(activity: MainActivity, onConfirm: (activity: FragmentActivity) -> Unit) {
        coroutineScope.launch {
            // Scoping to the activity makes getString resolve against its resources.
            with(activity) {
                // The count query runs on the IO thread; for example, a count of 2 picks the
                // download-in-progress text, and 0 picks the standard description.
                val logoutInProgress = assetModel.downloadingCountSync().toInt() > 0
                val logoutTitle = getString(R.string.signout)
                val logoutMessage = if (logoutInProgress) {
                    getString(R.string.logout_confirmation_download_in_progress)
                } else {
                    // A literal word in the standard description is replaced with the
                    // app_name_in_application string.
                    getString(R.string.logout_confirmation_description)
                            .replace("Udemy", getString(R.string.app_name_in_application))
                }
                // Dialog creation and display must happen on the main thread, so the analytics
                // event and builder run there.
                withContext(Dispatchers.Main) {
                    authAnalytics.trackEventWithParam("View logout confirmation", Constants.loginEventCategory)
                    AlertDialog.Builder(activity)
                            .setMessage(logoutMessage)
                            .setTitle(logoutTitle)
                            .setPositiveButton(getString(R.string.signout), BaseActivityClickListener(
                                    1, onConfirm, activity))
                            .setNegativeButton(R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                }
            }
        }
    }
}
