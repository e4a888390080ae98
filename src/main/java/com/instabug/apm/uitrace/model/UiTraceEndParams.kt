package com.instabug.apm.uitrace.model

/**
 * A class that encapsulates the needed params for setting the end values of
 * [com.instabug.apm.cache.model.UiTraceCacheModel] object that will be used to represent a ui-trace
 */
internal data class UiTraceEndParams(
        val activityClassName: String,
        val moduleName: String?,
        val refreshRate: Int,
        val elapsedTimeMicro: Long
)
