package com.instabug.apm.uitrace.model

/**
 * A class that encapsulates the needed params for setting the initialization values of
 * [com.instabug.apm.cache.model.UiTraceCacheModel] object that will be used to represent a ui-trace
 */
internal data class UiTraceInitParams(
        val traceId: Long,
        val timeStampMicros: Long,
        val startTimeMicro: Long,
        val batteryLevel: Int,
        val isPowerSaveModeEnabled: Boolean?,
        val screenOrientation: String,
        val name: String,
        val screenTitle: String,
        val isUserDefined: Boolean = false
)
