/*
 * Turns picture-in-picture action broadcasts into calls on the video controller view. Pause and
 * play check the playing state before toggling, so a repeated press does not flip playback back.
 */
package com.veltaren.android.coursetaking.lecture

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.veltaren.android.player.exoplayer.VideoControllerView

class PiPReceiver(
    private val controller: PiPController,
    private val view: VideoControllerView,
    private val isFullscreen: Boolean
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored even though PiPController's filter passes only this one.
        if ("media_control" != intent.action) {
            return
        }
        val controlType = intent.getIntExtra(
            "control_type",
            PiPController.DEFAULT_CONTROL_TYPE
        )
        // 1 rewind, 2 fast forward, 3 pause, 4 play
        if (controlType == 1) {
            view.rewind()
        } else if (controlType == 2) {
            view.fastForward()
        } else if (controlType == 3) {
            // A null media manager counts as not playing, so pause never toggles and play always
            // does.
            if (view.mediaManager?.isPlaying() ?: false) {
                view.togglePlayback()
            }
            if (!isFullscreen)
                // Actions are rebuilt even when no toggle happened, so the shown button follows
                // the press.
                controller.updatePipActions(view.context, false)
        } else if (controlType == 4) {
            if (!(view.mediaManager?.isPlaying() ?: false)) {
                view.togglePlayback()
            }
            if (!isFullscreen)
                controller.updatePipActions(view.context, true)
        }
    }

}
