/*
 * Back action that forwards to the activity's back-pressed dispatcher, which runs the registered
 * back callbacks.
 */
package com.veltaren.android.coursetakingnew

internal class RouteNavigatorBack(
    private val activity: NewCourseTakingActivity
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
