/*
 * Fixes the launch sequence for directors: the subclass builds the Intent, then startRoute adds
 * flags, converts options and chooses a plain or for-result start.
 */
package com.veltaren.android.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat

abstract class StandardRouteDirector<T : ActivityRoute> : RouteDirector<T>() {

    abstract fun createIntent(context: Context, route: T) : Intent

    final override fun startRoute(activity: Activity, route: T, flags: Int, requestCode: Int, compat: ActivityOptionsCompat?) {
        val intent = createIntent(activity, route)
        // addFlags ORs the caller's flags onto any the subclass already set, so neither overwrites
        // the other.
        intent.addFlags(flags)

        val options = compat?.toBundle()
        // A request code of 0 starts the activity without expecting a result
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode, options)
        } else {
            activity.startActivity(intent, options)
        }
    }
}
