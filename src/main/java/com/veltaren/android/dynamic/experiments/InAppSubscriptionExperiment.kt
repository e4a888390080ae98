package com.veltaren.android.dynamic.experiments

/**
 * Whether the course landing page offers the in-app subscription. Follows the
 * "in_app_subscription_ab__android" assignment: any variant but "control" turns it on.
 */
object InAppSubscriptionExperiment {
    val isEnabled: Boolean
        get() = Experiments.currentAndroidSet().inAppSubscription != "control"
}
