/*
 * Turns activity lifecycle and memory-trim callbacks into calls on a.c and on the tracker held in
 * di.a.c. Flag c links the two kinds of call: a resume while c is true sends h.c(0) and clears it,
 * and a qualifying stop, destroy or UI-hidden trim sends h.a(false) and sets it again, so at most
 * one h.c(0) is sent between two h.a(false) calls.
 */
package com.instabug.library.sessionV3.manager

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import com.instabug.library.Instabug
import com.instabug.library.internal.video.ServiceUtils
import com.instabug.library.tracking.i0

internal object d : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    // true until the next resumed activity has dispatched h.c
    var c = true
    
    override fun onActivityPaused(activity: Activity) = Unit
    
    override fun onActivityStarted(activity: Activity) = Unit
    
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        com.instabug.library.sessionV3.di.a.c.value.a(activity)
    }
    
    override fun onActivityResumed(activity: Activity) {
        if (c) {
            a.c(com.instabug.library.model.v3Session.h.c(0), false)
            c = false
        }

        com.instabug.library.sessionV3.di.a.c.value.a(activity::class.simpleName)
    }
    
    override fun onActivityStopped(activity: Activity) {
        // A null context from Instabug.d() makes the let yield null, which fails the == true test,
        // so nothing is sent.
        if (i0.b.a.a == 0 && Instabug.d()?.let {
                ServiceUtils.a(
                    it
                )
            } == true
        ) {
            a.c(com.instabug.library.model.v3Session.h.a(false), false)
            c = true
        }
    }
    
    override fun onActivityDestroyed(activity: Activity) {
        // The tracker gets the class name before the check, so this runs even when no end event is
        // sent.
        com.instabug.library.sessionV3.di.a.c.value.b(activity::class.simpleName)

        if (i0.b.a.a == 0 && Instabug.d()?.let {
                ServiceUtils.a(
                    it
                )
            } == true
        ) {
            a.c(com.instabug.library.model.v3Session.h.a(false), false)
            c = true
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) = Unit
    
    override fun onLowMemory() = Unit
    
    override fun onTrimMemory(level: Int) {
        // Unlike the stop and destroy paths, this path does not check i0 or ServiceUtils.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            a.c(com.instabug.library.model.v3Session.h.a(false), false)
            c = true
        }
    }
}
