package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.BackendDispatcher

/**
 * Analytics sent to the app's backend as mobile tracking events (numeric event ids).
 */
open class BackendAnalytics(dispatcher: BackendDispatcher) : AbstractAnalytics(dispatcher) {

    fun trackBackendEvent(eventType: String, vararg params: Pair<String, Any?>) {
        trackEventWithPairs(eventType, *params)
    }
}
