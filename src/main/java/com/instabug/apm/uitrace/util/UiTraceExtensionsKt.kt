/*
 * Activity and logger extensions for UI traces: one builds a trace's end parameters from the
 * activity's name, module and display refresh rate, and two log screen start and end, converting
 * durations from microseconds.
 */
package com.instabug.apm.uitrace.util

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import com.instabug.apm.cache.model.UiTraceCacheModel
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.uitrace.model.UiTraceEndParams
import com.instabug.apm.util.ClassUtils
import com.instabug.apm.util.device.DeviceInfo
import java.util.concurrent.TimeUnit

internal fun Activity.createUiTraceModel(deviceStateProvider: DeviceInfo, elapsedTimeMicro: Long): UiTraceEndParams {
    val screenName = getActivityName()
    val moduleName = ClassUtils.getModuleName(this::class.java)
    val displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
    // The rate falls back to 60 when the default display is null, and the float is truncated, so
    // 59.94 becomes 59.
    val refreshRate = display?.refreshRate?.toInt() ?: 60
    return UiTraceEndParams(elapsedTimeMicro, refreshRate, screenName, moduleName)
}

internal fun InstabugApmLogger.logScreenStart(screenName: String) { logDebugWithSdk("Started Auto UI Trace for screen with name \"$screenName\".") }

/**
 * TimeUnit truncates, so 2,500,000 µs total prints as 2 seconds and 1,500 µs of summed drops as 1
 * ms.
 */
internal fun InstabugApmLogger.logScreenEnd(screenName: String, cacheModel: UiTraceCacheModel) =
    logDebugWithSdk("Ended Auto UI Trace for screen with name \"$screenName\".\nTotal duration: ${TimeUnit.MICROSECONDS.toSeconds(cacheModel.duration)} seconds\nTotal hang duration: ${TimeUnit.MICROSECONDS.toMillis(cacheModel.largeDropsDuration + cacheModel.smallDropsDuration)} ms")
