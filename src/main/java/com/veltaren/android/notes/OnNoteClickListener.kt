package com.veltaren.android.notes

/**
 * Clicks on a row of the notes list: its time jumps to the note, its menu offers edit and delete.
 */
interface OnNoteClickListener {
    fun onTimeClicked(noteLectureModel: NoteLectureModel)

    fun onMoreClicked(position: Int, noteLectureModel: NoteLectureModel)
}
