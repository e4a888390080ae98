/*
 * Fans each activity lifecycle event out to every registered ActivityCallbacks, so one dispatcher
 * can be hooked into the tracking path while many listeners subscribe through addCallback.
 * Listeners are held weakly and are called in the set's iteration order, which a WeakHashMap does
 * not define. Every dispatch method walks the set while holding its lock, so registration from
 * another thread waits until a dispatch finishes.
 */
package com.instabug.apm.uitrace.activitycallbacks

import android.app.Activity
import android.os.Bundle
import com.instabug.apm.model.EventTimeMetricCapture
import java.util.Collections
import java.util.WeakHashMap

internal class ActivityCallbackDispatcher : ActivityCallbacks {

    /**
     * WeakHashMap keys do not keep listeners alive: once a registered callback is unreachable
     * elsewhere it drops out of the set, so callers must hold their own reference. The
     * synchronized wrapper guards single operations but not iteration, which is why each dispatch
     * locks the set itself.
     */
    private val callbacks = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<ActivityCallbacks, Boolean>()))

    /**
     * Adding a callback that is already present (by equals) has no effect, so each listener is
     * notified once per event. It must not be called from inside a callback during a dispatch,
     * because the set would change under its own iteration.
     */
    fun addCallback(callback: ActivityCallbacks) {
        callbacks.add(callback)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?, capture: EventTimeMetricCapture?, timestamp: Long) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityCreated(activity, bundle, capture, timestamp)
            }
        }
    }

    override fun onActivityStarted(activity: Activity, bundle: Bundle?, capture: EventTimeMetricCapture?, timestamp: Long) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityStarted(activity, bundle, capture, timestamp)
            }
        }
    }

    override fun onActivityPaused(activity: Activity, capture: EventTimeMetricCapture?) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityPaused(activity, capture)
            }
        }
    }

    /**
     * Unlike the other events, the timestamp comes first here; all arguments are passed through
     * unchanged.
     */
    override fun onActivityLoaded(timestamp: Long, activity: Activity, capture: EventTimeMetricCapture?) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityLoaded(timestamp, activity, capture)
            }
        }
    }

    override fun onActivityStopped(activity: Activity, capture: EventTimeMetricCapture?) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityStopped(activity, capture)
            }
        }
    }

    override fun onActivityResumed(activity: Activity, capture: EventTimeMetricCapture?) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityResumed(activity, capture)
            }
        }
    }

    override fun onActivityPreDraw(activity: Activity, capture: EventTimeMetricCapture?) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityPreDraw(activity, capture)
            }
        }
    }

    override fun onActivityWindowFocusChanged(activity: Activity, hasFocus: Boolean) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityWindowFocusChanged(activity, hasFocus)
            }
        }
    }

    override fun onActivityPostCreated(activity: Activity, capture: EventTimeMetricCapture?) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityPostCreated(activity, capture)
            }
        }
    }

    override fun onActivityPreSaveState(activity: Activity, bundle: Bundle?, capture: EventTimeMetricCapture?) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityPreSaveState(activity, bundle, capture)
            }
        }
    }

    override fun onActivityPreStart(activity: Activity, capture: EventTimeMetricCapture?) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityPreStart(activity, capture)
            }
        }
    }

    /**
     * Callbacks are not removed when an activity is destroyed; the set only shrinks as listeners
     * are garbage collected.
     */
    override fun onActivityDestroyed(activity: Activity) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivityDestroyed(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        synchronized(callbacks) {
            for (callback in callbacks) {
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }
    }
}
