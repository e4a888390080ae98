package com.veltaren.android.analytics.datadog

/**
 * Declares only the service name; callers use the base log and failure methods.
 */
class ExperimentsDatadogLogger : AbstractDatadogLogger(serviceName = "android.experiments")
