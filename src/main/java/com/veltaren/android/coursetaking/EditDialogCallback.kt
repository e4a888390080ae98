package com.veltaren.android.coursetaking

/**
 * Receives what the edit-question dialog produces: the validated edit, or an error to show.
 */
interface EditDialogCallback {
    fun showErrorToast(message: String)

    fun onEditConfirmed(title: String, content: String)
}
