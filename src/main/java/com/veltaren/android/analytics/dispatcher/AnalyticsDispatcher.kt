package com.veltaren.android.analytics.dispatcher

/**
 * Any of the app's dispatchers, when the caller only sends events through it.
 */
typealias AnalyticsDispatcher = Dispatcher<*>
