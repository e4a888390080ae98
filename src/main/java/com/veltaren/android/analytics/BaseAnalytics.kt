package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.FirebaseDispatcher
import javax.inject.Inject

/**
 * Analytics sent through Firebase. A category, when given, travels as the "category" parameter.
 */
open class BaseAnalytics @Inject constructor(dispatcher: FirebaseDispatcher) : AbstractAnalytics(dispatcher) {

    fun trackEvent(eventType: String, vararg params: Pair<String, Any?>) {
        trackEventWithPairs(eventType, *params)
    }

    fun trackEvent(eventType: String, category: String?, vararg params: Pair<String, Any?>) {
        trackEventWithPairs(eventType, Pair("category", category), *params)
    }

    fun trackEvent(eventType: String, params: Map<String, Any?>) {
        trackEventWithPairs(eventType, *params.toList().toTypedArray())
    }
}
