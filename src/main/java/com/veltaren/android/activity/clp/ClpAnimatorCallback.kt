/*
 * Finishes a step of the shopping cart panel animation in a ClpActivity, and action picks the
 * step. With 0 it hides the fragment wrapper and removes the success fragment. With 1 it hides the
 * overlay, with 2 it shows the wrapper, and with any other value it shows the overlay.
 */
package com.veltaren.android.activity.clp

import android.animation.Animator
import android.view.View
import com.daimajia.androidanimations.library.YoYo
import com.veltaren.android.ufg.R

class ClpAnimatorCallback(val activity: ClpActivity, val action: Int) : YoYo.AnimatorCallback {
    override fun call(animator: Animator?) {
        when (action) {
            0 -> {
                activity.shoppingCartFragWrapper.visibility = View.GONE
                activity.supportFragmentManager.findFragmentById(
                    R.id.shoppingCartSuccessFrag
                )?.let { fragment ->
                    val fragMan = activity.supportFragmentManager
                    fragMan.beginTransaction().run {
                        remove(fragment)
                        commit()
                    }
                    // Applies the queued removal now instead of later, so the success fragment is
                    // already gone when this callback returns.
                    fragMan.executePendingTransactions()
                }
            }
            1 -> {
                activity.shoppingCartOverlay.visibility = View.GONE
            }
            2 -> {
                activity.shoppingCartFragWrapper.visibility = View.VISIBLE
            }
            else -> {
                activity.shoppingCartOverlay.visibility = View.VISIBLE
            }
        }
    }
}
