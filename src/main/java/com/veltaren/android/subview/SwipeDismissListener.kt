/*
 * Handles a completed swipe on the mini player by marking the view model so that cast-ended
 * handling is skipped, dismissing the player and restoring the view's alpha, which the swipe
 * faded.
 */
package com.veltaren.android.subview

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

class SwipeDismissListener(private val fragment: MiniPlayerFragment) : SwipeDismissBehavior.OnDismissListener {

    override
    fun onDismiss(view: View) {
        val viewModel = fragment.viewModel
        // The flag is set before `dismissMiniPlayer()` is called.
        viewModel.skipCastEndedHandling = true
        viewModel.dismissMiniPlayer()
        view.alpha = 1f
    }

    override
    fun onDragStateChanged(i: Int) {
    }
}
