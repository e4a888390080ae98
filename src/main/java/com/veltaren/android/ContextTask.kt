/*
 * Runnable that picks its work by kind: safeStart, a user snapshot, a course-category wipe, or
 * splash navigation.
 */
package com.veltaren.android

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle

open class ContextTask(@JvmField val context: ContextWrapper, @JvmField val kind: Int) :
    Runnable {
    /** A task whose work is [safeStart], run with the context it was made with. */
    constructor(context: ContextWrapper) : this(context, SAFE_START)

    open fun safeStart(context: Context) {}

    override fun run() {
        // Each non-default kind casts context (B2BBaseApplication for 0 and 1, SplashActivity
        // otherwise), so a wrong context type throws; navigation happens only while the activity
        // is at least RESUMED.
        when (kind) {
            SAFE_START -> safeStart(context)

            0 -> (context as B2BBaseApplication).userManager.getUserSnapshot()

            1 -> (context as B2BBaseApplication).courseCategoryModel?.deleteAllSync()

            else -> {
                context as SplashActivity
                if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    context.navigateToNext()
                }
            }
        }
    }
}

private const val SAFE_START = -1
