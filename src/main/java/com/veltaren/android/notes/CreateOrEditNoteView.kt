/*
 * Hosts a note text input with cancel and save controls, inflated from a layout, and reports user
 * actions to an optional ButtonListener. On construction it wires the key and click helpers, which
 * receive this view, then focuses the input and asks for the soft keyboard. The back-press path
 * and the text-change path both call onCancelClicked with whether the input currently holds text.
 */
package com.veltaren.android.notes

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.veltaren.android.helper.KeyActionListener
import com.veltaren.android.legacy.databinding.ViewCreateOrEditNoteBinding
import com.veltaren.android.ufg.R

class CreateOrEditNoteView(context: Context) : FrameLayout(context, null, 0) {

    interface ButtonListener {
        fun onNoteSubmitted(noteId: Long?, noteText: String?)
        fun onCancelClicked(saveEnabled: Boolean)
    }

    /**
     * attachToParent is true, so the layout's views become children of this FrameLayout.
     */
    val binding: ViewCreateOrEditNoteBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_create_or_edit_note, this, true, null)
    var buttonListener: ButtonListener? = null
    var noteId: Long? = null

    init {
        binding.noteInput.setOnKeyListener(KeyActionListener(this, 1))
        binding.cancelButton.setOnClickListener(CreateOrEditNoteClickListener(this, 0))
        binding.saveLabel.setOnClickListener(CreateOrEditNoteClickListener(this, 1))
        // Focus is requested before showSoftInput, because the keyboard request targets the
        // focused input.
        binding.noteInput.requestFocus()
        // Bring up the keyboard so the note can be typed right away
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.noteInput, InputMethodManager.SHOW_IMPLICIT)
    }

    fun notifyTextChanged() {
        // saveEnabled is true for any non-empty text, even whitespace only, and nothing is
        // reported while buttonListener is null.
        buttonListener?.onCancelClicked(binding.noteInput.text.isNotEmpty())
    }

    fun handleBackPress() = notifyTextChanged()

    companion object
}
