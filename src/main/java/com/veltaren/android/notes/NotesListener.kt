/*
 * Lets the notes screen ask whatever hosts it to close it.
 */
package com.veltaren.android.notes

interface NotesListener {
    fun closeNotes()
}
