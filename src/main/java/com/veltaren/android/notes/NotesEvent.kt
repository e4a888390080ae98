package com.veltaren.android.notes

/**
 * What the notes list asks its screen to do: show a message, open a drop-down, close or refresh.
 */
sealed class NotesEvent

object CloseBottomSheetEvent : NotesEvent()

object NoteDeleteFailedEvent : NotesEvent()

object NoteDeletedEvent : NotesEvent()

object ShowDateDropDownEvent : NotesEvent()

object ShowLectureDropDownEvent : NotesEvent()

object EditFailedEvent : NotesEvent()

object RefreshNotesEvent : NotesEvent()

object CannotSaveNoteWithoutNetworkEvent : NotesEvent()

object DismissNoteDialogEvent : NotesEvent()
