package com.veltaren.android.helper

import android.content.DialogInterface
import com.veltaren.eventtracking.EventTracker

/**
 * Cancel listener of the app rating prompt: backing out of the prompt is tracked as a cancel,
 * like its skip button.
 */
class KeyboardVisibilityListener : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        EventTracker.track(AppRatingPromptActionEvent(UserAction.Cancel.value, null))
    }
}
