/*
 * Forwards a dialog confirmation to AccountViewModel.onDialogConfirmed, passing the spinner's
 * selected item as text and the text of both edit fields with leading and trailing whitespace
 * trimmed.
 */
package com.veltaren.android.viewmodel

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Spinner

class AccountDialogClickListener(private val accountViewModel: AccountViewModel, private val spinner: Spinner, private val firstEditText: EditText, private val secondEditText: EditText) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The which argument is ignored, so every button this listener is attached to confirms the
        // dialog.
        accountViewModel.onDialogConfirmed(spinner.selectedItem.toString(),
                firstEditText.text.toString().trim(),
                secondEditText.text.toString().trim())
    }
}
