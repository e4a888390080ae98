/*
 * Helpers for spoken accessibility feedback. They announce a message, move accessibility focus to
 * a view, and report whether a spoken-feedback service is enabled. Each one looks up the
 * AccessibilityManager through the context's system service.
 */
package com.veltaren.android.core.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import com.veltaren.android.core.extensions.runWithDelay

object AccessibilityHelper {
    fun announceForAccessibility(context: Context, message: String?) {
        val accessibilityMgr = getAccessibilityManager(context)
        // Nothing is announced unless a spoken-feedback service is enabled.
        if (!isAccessibilityServiceEnabled(context)) {
            return
        }
        // The event carries the context's class name and package so that services can attribute
        // it. The message is added even when it is null.
        val event = AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            className = context.javaClass.name
            packageName = context.packageName
            text.add(message)
        }
        accessibilityMgr.sendAccessibilityEvent(event)
    }

    fun focusAccessibilityView(view: View, withDelay: Boolean) {
        // Waits 500 ms when withDelay is set, otherwise 0. It requests accessibility focus, then
        // reports the view as focused.
        runWithDelay(if (withDelay) 500L else 0L) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    /**
     * Check if any talkback or similar spoken feedback accessibility service is running
     *
     * @param context the Context to get the AccessibilityManager
     * @return Boolean indicating whether or not an active accessibility service is running
     */
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val accessibilityMgr = getAccessibilityManager(context)
        var isAccessibilityServiceRunning = false
        // A disabled manager yields false without querying services. Otherwise the result is true
        // only if at least one FEEDBACK_SPOKEN service is enabled.
        if (accessibilityMgr.isEnabled) {
            val enabledServiceList = accessibilityMgr
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            isAccessibilityServiceRunning = !enabledServiceList.isEmpty()
        }
        return isAccessibilityServiceRunning
    }

    fun getAccessibilityManager(context: Context) =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}
