/*
 * Holds the notes screen's loading flag, error flag and note list, and is Serializable.
 */
package com.veltaren.android.coursetakingnew.notes

import com.veltaren.android.notes.NoteLectureModel
import java.io.Serializable

data class NotesState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val notes: List<NoteLectureModel> = emptyList(),
) : Serializable
