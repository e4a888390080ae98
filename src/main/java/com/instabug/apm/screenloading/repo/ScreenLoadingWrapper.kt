package com.instabug.apm.screenloading.repo

import com.instabug.apm.handler.uitrace.uiloading.UiLoadingCache

/**
 * Wraps the logic  used in screen-loading related operations
 * so that every handler per screen-name can be captured in its own wrapper
 *
 * @property uiTraceId used to track and attach the metrics to the correct UI trace
 */
internal data class ScreenLoadingWrapper(
    val uiLoadingMetricHandler: UiLoadingCache,
    val uiTraceId: Long,
)
