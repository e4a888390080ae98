package com.veltaren.android.analytics.datadog

import javax.inject.Inject

/**
 * Declares only the service name; callers use the base log and failure methods.
 */
class ExperimentsDatadogLogger @Inject constructor() : AbstractDatadogLogger(serviceName = "android.experiments")
