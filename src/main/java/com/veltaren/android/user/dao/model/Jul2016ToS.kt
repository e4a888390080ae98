/*
 * Jackson-mapped terms-of-service state read from popup_type and status, used to decide whether
 * the user may keep using the app and whether the popup still needs handling. Both checks compare
 * against the two companion constants.
 */
package com.veltaren.android.user.dao.model

import android.content.Context
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import timber.log.Timber

class Jul2016ToS {

    @JsonProperty("popup_type")
    private var popupType: String? = null

    @JsonProperty("status")
    private var status: String? = null

    @JsonIgnore
    private fun cleanupAlertDialog() {
        alertDialog?.let {
            it.setOnDismissListener(null)
            if (it.isShowing) {
                it.dismiss()
            }
        }
        alertDialog = null
    }

    @JsonIgnore
    private fun setupAlertDialogProperties(alertDialog: AlertDialog?) {
        alertDialog ?: return

        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        val textView = alertDialog.findViewById<View>(android.R.id.message)
        if (textView != null && textView is TextView) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @JsonIgnore
    fun displayToCAlert(context: Context, onAcceptanceUpdated: (String) -> Unit) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Timber.wtf(IllegalStateException("Alert must be displayed from UI thread"))
            return
        }
    }

    @JsonIgnore
    fun isAllowedToUseTheApp() = "rejected" != status || ACCEPT_OR_REJECTED != popupType

    /**
     * True while status is anything but "accepted", null included, and the popup type is either
     * companion constant.
     */
    @JsonIgnore
    fun needToProcessForEvent() = status != "accepted" && (popupType == ACCEPT_OR_REJECTED || popupType == ACCEPT_OR_LATER)

    companion object {
        const val ACCEPT_OR_REJECTED = "accept-or-reject"
        const val ACCEPT_OR_LATER = "accept-or-later"

        @JsonIgnore
        private var alertDialog: AlertDialog? = null
    }
}
