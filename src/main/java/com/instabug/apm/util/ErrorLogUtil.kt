package com.instabug.apm.util

import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.library.diagnostics.IBGDiagnostics

/** Logs an error caught inside APM and reports it to the SDK as a non-fatal. */
object ErrorLogUtil {
    @JvmStatic
    fun log(logger: InstabugApmLogger, message: String, t: Throwable) {
        logger.logException(message, t)
        IBGDiagnostics.reportNonFatal(t, message)
    }
}
