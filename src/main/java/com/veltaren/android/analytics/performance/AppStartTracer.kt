package com.veltaren.android.analytics.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Measures app starts: the Application begins the cold-start trace, the first screen that has
 * laid out its content stops it. Once the first start trace has ended (stopped or dropped), later
 * launches in the same process are warm starts.
 */
object AppStartTracer {

    @JvmStatic
    var mTrace: Trace? = null
        set(value) {
            if (value == null && field != null) {
                isAppStartWarm = true
            }
            field = value
        }

    /** The running app-start trace, if any. */
    var trace: Trace?
        get() = mTrace
        set(value) {
            mTrace = value
        }

    @JvmStatic
    var isAppStartWarm = false
        private set

    /** Starts the cold-start trace; called first thing in Application.onCreate. */
    @JvmStatic
    fun beginAppStart() {
        mTrace = FirebasePerformance.startTrace("appStart").apply {
            putAttribute("Type", "Cold")
        }
    }
}
