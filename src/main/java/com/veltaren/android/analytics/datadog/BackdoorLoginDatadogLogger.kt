package com.veltaren.android.analytics.datadog

/**
 * Declares only the service name; callers use the base log and failure methods.
 */
class BackdoorLoginDatadogLogger : AbstractDatadogLogger(serviceName = "android.login.backdoor")
