package com.veltaren.android.commonui.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Chrome client of a child window shown in a dialog: when the page closes the window, the dialog
 * is dismissed and the child WebView destroyed.
 */
class ChildWindowChromeClient(
    private val childWebView: WebView,
    private val dialog: MaterialDialog
) : WebChromeClient() {

    override fun onCloseWindow(window: WebView?) {
        dialog.dismiss()
        childWebView.destroy()
    }
}
