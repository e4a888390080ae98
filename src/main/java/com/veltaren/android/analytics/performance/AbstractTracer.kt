/*
 * Wraps at most one Firebase Performance trace per subclass, named by getTraceName. startTrace
 * creates and starts it only when none is active; attributes and metrics sent before startTrace or
 * after stopTrace are silently dropped.
 */
package com.veltaren.android.analytics.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

internal abstract class AbstractTracer {
    private var trace: Trace? = null

    abstract fun getTraceName(): String

    fun putAttribute(name: String, attributeValue: String) {
        trace?.putAttribute(name, attributeValue)
    }

    fun putMetric(name: String, value: Long) {
        trace?.putMetric(name, value)
    }

    fun startTrace() {
        if (trace == null) {
            trace = FirebasePerformance.getInstance().newTrace(getTraceName())
            trace?.start()
        }
    }

    fun stopTrace() {
        trace?.stop()
        trace = null
    }
}
