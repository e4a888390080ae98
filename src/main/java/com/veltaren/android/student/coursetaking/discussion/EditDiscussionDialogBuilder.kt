/*
 * Builds and shows a dialog for editing the title and body of an existing discussion question. The
 * dialog opens filled with the original text. Save checks the edited fields with the shared
 * validator before handing them to the callback. Any validation failure arrives as a string
 * resource id, which is resolved and shown as a toast while the dialog stays open. Cancel only
 * closes the dialog.
 */
package com.veltaren.android.student.coursetaking.discussion

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.veltaren.android.coursetaking.EditDialogCallback
import com.veltaren.android.student.databinding.DialogEditDiscussionBinding
import com.veltaren.android.ufg.R

class EditDiscussionDialogBuilder(private val discussionTextValidator: DiscussionTextValidator) {

    fun buildAndShow(
        context: Context,
        originalTitle: String,
        originalBody: String,
        dialogCallback: EditDialogCallback
    ) {
        val dialog = MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR)

        // The binding is inflated against the dialog's view without attaching, so customView below
        // is what places it in the dialog.
        val binding = DataBindingUtil.inflate<DialogEditDiscussionBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_edit_discussion,
            dialog.view,
            false
        ) as DialogEditDiscussionBinding
        // The original text is bound into the inputs, so Save with no changes sends the same title
        // and body back.
        binding.title = originalTitle
        binding.body = originalBody
        dialog.customView(view = binding.root, scrollable = false, horizontalPadding = false)
        dialog.title(R.string.title_edit_question)
        // The fields are read when the button is tapped, so the edited text is what gets checked
        // and sent.
        dialog.positiveButton(R.string.save) {
            val updatedTitle = binding.titleInput.text.toString()
            val updatedBody = binding.bodyInput.text.toString()
            discussionTextValidator.run {
                // The checks are chained starting from a success with no value, in this order:
                // empty title, empty body, short body, short title.
                Result.Success(Unit)
                    .map { validateNonEmpty(updatedTitle, R.string.empty_discussion_title) }
                    .map { validateNonEmpty(updatedBody, R.string.empty_discussion_content) }
                    .map { validateNotShort(updatedBody, R.string.short_discussion_content) }
                    .map { validateNotShort(updatedTitle, R.string.short_discussion_title) }
            }
                .onSuccess {
                    dialogCallback.onEditConfirmed(updatedTitle, updatedBody)
                    dialog.dismiss()
                }
                .onFailure {
                    // The failure value is a string resource id, which is resolved against the
                    // dialog's context before the toast is shown.
                    val errorMessage = context.getString(it)
                    dialogCallback.showErrorToast(errorMessage)
                }
        }
        dialog.negativeButton(android.R.string.cancel) {
            dialog.dismiss()
        }
        // The buttons do not close the dialog on their own, so a failed check keeps the user's
        // edits on screen. Each branch that should close it calls dismiss itself.
        dialog.noAutoDismiss()
        // A tap outside the dialog cannot throw away unsaved edits.
        dialog.setCanceledOnTouchOutside(false)

        // Open the keyboard on the body field once the dialog is visible
        dialog.onShow {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.bodyInput, InputMethodManager.SHOW_IMPLICIT)
        }

        dialog.show()
    }
}
