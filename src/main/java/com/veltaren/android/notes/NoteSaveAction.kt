/*
 * An Rx Action that sets the new body on the note, then stores it through the note model's
 * saveSync.
 */
package com.veltaren.android.notes

import com.veltaren.android.data.model.Note
import io.reactivex.functions.Action

class NoteSaveAction(private val note: Note, private val body: String, private val dataManager: NotesDataManager) : Action {

    override fun run() {
        note.body = body
        dataManager.noteModel.saveSync(note)
    }

}
