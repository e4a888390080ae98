package com.veltaren.android

import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle

/**
 * Kind 0 or 1 needs a B2BBaseApplication context; any other kind needs a SplashActivity, or the
 * cast throws.
 */
class ContextTask(@JvmField val context: ContextWrapper, @JvmField val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> (context as B2BBaseApplication).userManager.getUserSnapshot()

            1 -> (context as B2BBaseApplication).categoryModel.deleteAllSync()

            else -> {
                context as SplashActivity
                // Navigates only while resumed; a run after the activity pauses does nothing.
                if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    context.navigateToNext()
                }
            }
        }
    }
}
