/*
 * Trims a flow name and cuts it to at most 150 characters, emitting a warning when it is cut. A
 * null name stays null.
 */
package com.instabug.apm.appflow.validate

import android.util.Log
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.model.LogLevel
import com.instabug.apm.sanitization.Sanitizer

internal class FlowNameSanitizer(private val logger: InstabugApmLogger) : Sanitizer<String?> {

    override fun sanitize(item: String?): String? {
        return item?.trim()?.run {
            // For example, a 200-character trimmed name keeps its first 150 characters, while a
            // name of exactly 150 is kept whole.
            val shortFlowName = if (this.length > 150) null else this
            if (shortFlowName == null) {
                val warningMessage = ("Flow %R was truncated as it was too long." +
                        " Please limit trace names to 150 characters. please refer to the docs (https://docs.instabug.com/docs/android-app-flows)")
                    .replace("%R", this)
                // The warning goes straight to the Android log with a fixed tag, and only when the
                // logger's level is WARNING or higher.
                if (logger.logLevel >= LogLevel.WARNING) Log.w("IBG-APM", warningMessage)
                this.substring(0, 150)
            } else {
                shortFlowName
            }
        }
    }
}
