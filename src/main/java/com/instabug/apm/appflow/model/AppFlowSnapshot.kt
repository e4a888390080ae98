/*
 * Read-only record of a flow's name, ids, start and end times and completion flag.
 */
package com.instabug.apm.appflow.model

internal class AppFlowSnapshot(
    val name: String,
    val appLaunchId: String,
    val sessionId: String?,
    val parentId: String?,
    val startTime: Long,
    val endTime: Long,
    val completed: Boolean
)
