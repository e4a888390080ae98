/*
 * Registers and unregisters an Activity with the default EventBus. Each call checks the current
 * registration first, so repeated register or unregister calls do nothing instead of failing.
 */
package com.veltaren.android.event

import android.app.Activity
import org.greenrobot.eventbus.EventBus

object Events {

    @JvmStatic fun registerEventBus(activity: Activity) {
        val eventBus = EventBus.getDefault()
        val isRegistered = eventBus.isRegistered(activity)
        if (!isRegistered) {
            EventBus.getDefault().register(activity)
        }
    }

    @JvmStatic fun unregisterEventBus(activity: Activity) {
        val eventBus = EventBus.getDefault()
        val isRegistered = eventBus.isRegistered(activity)
        if (isRegistered) {
            EventBus.getDefault().unregister(activity)
        }
    }
}
