/*
 * Accepts app-launch data only when its metrics map is non-empty and every one of six fixed keys
 * holds a positive number.
 */
package com.instabug.apm.screenloading.validator

import com.instabug.apm.cache.model.AppLaunchData
import com.instabug.apm.sanitization.SanitizedValueValidator

internal class AutoCaptureMetricsValidator : SanitizedValueValidator<AppLaunchData> {

    private val keys = arrayOf(
        "ac_on_c_mus",
        "ac_on_st_mus",
        "ac_on_r_mus",
        "ac_on_c_mus_st",
        "ac_on_st_mus_st",
        "ac_on_r_mus_st",
    )

    override fun validate(item: AppLaunchData) = item.metrics.let { list ->
        if (list.isNullOrEmpty())
            false
        else
            keys.all { key ->
                val value = list[key]
                // A missing key or a value of 0 rejects the whole item; a value of 12 passes.
                value != null && (value as Number).toLong() > 0
            }
    }
}
