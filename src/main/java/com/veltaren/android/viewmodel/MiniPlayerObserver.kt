/*
 * Observes one of two streams for MiniPlayerViewModel, chosen by kind. Kind 0 receives the current
 * lecture and drives visibility. Any other kind receives a cast-session flag. When a cast session
 * starts, skipCastEndedHandling is set and the player is dismissed, and the set flag then keeps
 * later lecture updates from showing the player again.
 */
package com.veltaren.android.viewmodel

import androidx.lifecycle.Observer
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.videoshared.player.PlayerMode

// kind 0 observes lecture changes, any other kind observes the cast session flag
class MiniPlayerObserver(private val miniPlayerViewModel: MiniPlayerViewModel, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val lecture = value as Lecture?
                val visible = miniPlayerViewModel.isVisible
                if (lecture != null) {
                    miniPlayerViewModel.bindLecture(lecture)
                    // A non-null lecture is always bound. The player is shown only when skipping
                    // is off, the player mode is not NONE and no cast is active.
                    if (!miniPlayerViewModel.skipCastEndedHandling
                            && miniPlayerViewModel.lectureMediaManager.getPlayerMode() != PlayerMode.NONE
                            && !miniPlayerViewModel.castManager.isCasting()) {
                        visible.set(true)
                    }
                } else {
                    // A null lecture hides the player regardless of cast state.
                    visible.set(false)
                }
            }
            else -> {
                val castSessionStarted = value as Boolean
                // A false flag changes nothing, so the skip flag is never cleared here.
                if (castSessionStarted) {
                    miniPlayerViewModel.skipCastEndedHandling = true
                    miniPlayerViewModel.dismissMiniPlayer()
                }
            }
        }
    }
}
