/*
 * Shows a mini player bound to `MiniPlayerViewModel` and lets the user swipe it away.
 * `onCreateView` inflates and binds the layout and keeps the container view, which `onResume` then
 * uses to install a swipe-dismiss behavior. Dismissals go to `SwipeDismissListener`. The view
 * model is loaded only on a fresh creation, not on restore.
 */
package com.veltaren.android.subview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.behavior.SwipeDismissBehavior
import com.veltaren.android.commonui.core.fragment.AbstractViewModelFragment
import com.veltaren.android.legacy.databinding.MiniPlayerLayoutBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.viewmodel.MiniPlayerViewModel

class MiniPlayerFragment : AbstractViewModelFragment<MiniPlayerViewModel>() {

    /**
     * Set in onCreateView; onResume reads it, so it must not run before the view exists.
     */
    lateinit var miniPlayerContainer: ViewGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val flBinding = DataBindingUtil.inflate<MiniPlayerLayoutBinding>(inflater, R.layout.mini_player_layout, container, false)

        flBinding.viewModel = viewModel
        // Applies the view model to the views at once rather than on the next frame.
        flBinding.executePendingBindings()

        val binding = flBinding.root
        miniPlayerContainer = binding.findViewById<View>(R.id.mini_player_container) as ViewGroup

        return binding
    }

    override fun onResume() {
        super.onResume()
        // A new behavior is attached on every resume, replacing the one set before.
        val swipeDismissBehavior = DragAwareSwipeDismissBehavior()
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
        swipeDismissBehavior.setListener(SwipeDismissListener(this))
        // This cast requires the container's parent to be a CoordinatorLayout, since only its
        // layout params can hold a behavior.
        val layoutParams = miniPlayerContainer.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = swipeDismissBehavior
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored fragment skips `load()` and relies on the state the view model already holds.
        if (savedInstanceState == null) {
            viewModel.load()
        }
    }

    /**
     * Adds a visible horizontal drag on top of the base swipe handling, so the view follows the
     * finger and springs back to x = 0 when released.
     */
    inner class DragAwareSwipeDismissBehavior : SwipeDismissBehavior<View>() {

        private
        /**
         * Zero means no drag start has been recorded; the first move event records its x as the
         * start.
         */
        var downX = 0f

        override fun onTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
            // The base behavior sees every event first, so swipe detection and dismissal work
            // unchanged.
            val ret = super.onTouchEvent(parent, child, event)
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (downX == 0f) {
                        downX = event.x
                    }
                    // Example: if the first move is at x = 120 and a later move is at x = 150, the
                    // view shifts 30 px.
                    child.translationX = event.x - downX
                }
                MotionEvent.ACTION_UP -> {
                    child.animate().translationX(0f).setInterpolator(DecelerateInterpolator()).start()
                    // Reset so the next gesture records a fresh start point.
                    downX = 0f
                }
            }
            return ret
        }
    }
}
