package com.veltaren.android.dao.model

/**
 * What a funnel's seen log names besides the seen items: the event, the funnel it belongs to, the
 * unit's id and its category, if any. It travels inside a persisted job.
 */
data class FunnelMarkAsSeenData(
    val eventName: String,
    val funnelLog: String,
    val courseId: String,
    val categoryId: Long?,
) : java.io.Serializable
