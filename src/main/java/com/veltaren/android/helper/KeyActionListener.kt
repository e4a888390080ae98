/*
 * Handles key events on a view in one of two ways chosen by mode: 0 runs a function payload on
 * enter, and any other value passes back presses to a note view payload.
 */
package com.veltaren.android.helper

import android.view.KeyEvent
import android.view.View
import com.veltaren.android.notes.CreateOrEditNoteView

class KeyActionListener(
    val payload: Any,
    val mode: Int
) : View.OnKeyListener {

    /**
     * The payload must have the type its mode expects, or the cast throws.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean = when (mode) {
        0 -> {
            // Runs the action when the enter key goes down.
            val action = payload as Function0<*>
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                action.invoke()
                true
            } else {
                false
            }
        }
        else -> {
            val noteView = payload as CreateOrEditNoteView
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                noteView.handleBackPress()
            }
            // Returns false even after handling back, so the event is not consumed and later
            // handlers still see it.
            false
        }
    }
}
