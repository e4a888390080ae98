package com.veltaren.android.commonui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.veltaren.android.core.util.SubscribeCourseErrorCodes
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.ufg.R
import timber.log.Timber

/**
 * A class to store common, reusable styles/situations of dialogs used throughout the app.
 */
object ReusableDialogs {

    /**
     * Shows a dialog with some message about an issue that the user can resolve in the system device settings.
     */
    fun showDeviceSettingsDialog(activity: Activity?, @StringRes messageRes: Int) {
        // With a null activity, no dialog is shown.
        if (activity == null) return
        MaterialDialog(activity).apply {
            title(R.string.warning)
            message(messageRes)
            positiveButton(R.string.open_settings) {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
            negativeButton(R.string.cancel)
            show()
        }
    }

    /**
     * Shows a dialog telling the user that there is no internet connection.
     */
    fun showNoInternetDialog(context: Context?) {
        if (context == null) return
        MaterialDialog(context).apply {
            title(R.string.no_internet_connection)
            message(R.string.check_your_network_settings)
            positiveButton(R.string.close)
            show()
        }
    }

    /**
     * Show a dialog triggered on an unsuccessful attempt to payEnroll a course.
     */
    fun showSubscribeToCourseErrorDialog(
        context: Context?,
        errorCode: Int,
        positiveButtonClick: (contactSupport: Boolean) -> Unit
    ) {
        if (context == null) return
        val subscribeErrorCode =
            SubscribeCourseErrorCodes.values().firstOrNull { it.value() == errorCode } ?: run {
                Timber.e(UnspecifiedException(), "Unhandled subscribe error code: $errorCode")
                SubscribeCourseErrorCodes.OTHER
            }
        // Message and whether a retry button is offered, by the error code's position in SubscribeCourseErrorCodes
        val error = when (subscribeErrorCode.ordinal) {
            // Adding or reordering constants in SubscribeCourseErrorCodes shifts these ordinals
            // and changes which message appears.
            0, 1, 3, 5, 6, 7, 8, 9 -> R.string.problem_purchasing_this_course to true
            4 -> R.string.problem_with_your_purchase to true
            // Ordinal 12 is the only case that shows the already-enrolled message. It offers no
            // retry.
            12 -> R.string.already_enrolled_in_course to false
            2, 10, 11, 13, 14 -> R.string.problem_with_your_purchase to false
            else -> 0 to false
        }
        MaterialDialog(context).apply {
            message(error.first)
            // Cancel is always shown. The positive button appears only when error.second is true,
            // and ordinals above 14 get message resource 0 with no positive button.
            negativeButton(R.string.cancel)
            if (error.second) {
                // FRAUD_USER is labelled contact support and passes true to the callback. Every
                // other code shows try again and passes false.
                positiveButton(if (subscribeErrorCode == SubscribeCourseErrorCodes.FRAUD_USER) R.string.contact_support else R.string.try_again) {
                    positiveButtonClick(subscribeErrorCode == SubscribeCourseErrorCodes.FRAUD_USER)
                }
            }
            show()
        }
    }
}
