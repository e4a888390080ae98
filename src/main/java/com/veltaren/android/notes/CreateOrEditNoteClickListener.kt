/*
 * A TEXT_CLICK listener reports a text change to the note view. Any other click type sends the
 * note id and input text to the view's button listener, if one is set.
 */
package com.veltaren.android.notes

import android.view.View

class CreateOrEditNoteClickListener(private val noteView: CreateOrEditNoteView, private val clickType: Int) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            TEXT_CLICK -> noteView.notifyTextChanged()
            else -> noteView.buttonListener?.onNoteSubmitted(noteView.noteId,
                                                             noteView.binding.noteInput.text.toString())
        }
    }

    companion object {
        const val TEXT_CLICK = 0
    }
}
