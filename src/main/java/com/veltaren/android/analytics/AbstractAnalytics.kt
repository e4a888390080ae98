/*
 * Base class for analytics front ends. Each track method ignores an event type that is blank or
 * only whitespace. It copies the parameter values into a new map as strings, with null kept as
 * null, and sends the event through getDispatcher.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher

abstract class AbstractAnalytics(private val dispatcher: Dispatcher<*>) {

    /**
     * Open so that a subclass can send events to another dispatcher. Every track method calls this
     * instead of reading the field.
     */
    open fun getDispatcher(): Dispatcher<*> {
        return dispatcher
    }

    fun trackEvent(eventType: String) {
        if (eventType.isBlank()) return
        getDispatcher().sendEventWithParams(eventType, emptyMap())
    }

    fun trackEventWithParam(eventType: String, param: Pair<String, Any?>) {
        if (eventType.isBlank()) return

        val params: HashMap<String, String?> = HashMap()
        params[param.first] = param.second?.toString()
        getDispatcher().sendEventWithParams(eventType, params)
    }

    fun trackEventWithParams(eventType: String, param1: Pair<String, Any?>, param2: Pair<String, Any?>) {
        if (eventType.isBlank()) return

        val params: HashMap<String, String?> = HashMap()
        params[param1.first] = param1.second?.toString()
        // A later pair with the same key replaces an earlier one, so passing "a" to 1 and then "a"
        // to 2 sends a=2.
        params[param2.first] = param2.second?.toString()
        getDispatcher().sendEventWithParams(eventType, params)
    }

    fun trackEventWithPairs(eventType: String, vararg pairs: Pair<String, Any?>) {
        if (eventType.isBlank()) return

        val params = HashMap<String, String?>()
        if (pairs.isNotEmpty()) {
            pairs.forEach { params[it.first] = it.second?.toString() }
        }

        getDispatcher().sendEventWithParams(eventType, params)
    }

    fun trackEventWithoutLabel(eventType: String) {
        // Sends a label parameter that holds an empty string, not an event with no parameters.
        trackEventWithLabel(eventType, "")
    }

    fun trackEventWithLabel(eventType: String, label: String) {
        trackEventWithParam(eventType, Pair("label", label))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
