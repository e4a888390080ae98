/*
 * Turns the notes list into one row model per note, keyed by note id, showing the lecture and
 * chapter titles, the saved time and the body.
 */
package com.veltaren.android.notes

import android.content.Context
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.legacy.NoteItemBindingModel_
import javax.inject.Inject

class NotesRvController @Inject constructor(val context: Context) : RvController() {

    /**
     * Must be set before buildModels runs; NotesFragment sets it in fetchData before it requests a
     * build.
     */
    lateinit var clickListener: OnNoteClickListener
    var notes: List<NoteLectureModel> = listOf()

    override fun buildModels() {
        super.buildModels()
        notes.forEachIndexed { position, noteLectureModel ->
            val note = noteLectureModel.note
            NoteItemBindingModel_()
                .id(note.id)
                .title(noteLectureModel.lectureTitle)
                .subtitle(noteLectureModel.chapterTitle)
                .saveAtTime(note.readablePosition())
                .note(note.body)
                .clickListener { clickListener.onTimeClicked(noteLectureModel) }
                .moreBtnClickListener { clickListener.onMoreClicked(position, noteLectureModel) }
                .addTo(this)
        }
    }
}
