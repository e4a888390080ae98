/*
 * Builds the ContentValues row for one AppFlowSnapshot, putting each field under the column name
 * given here, with completed stored under is_background.
 */
package com.instabug.apm.appflow.map

import android.content.ContentValues
import com.instabug.apm.appflow.model.AppFlowSnapshot
import com.instabug.library.map.Mapper

internal class AppFlowMapper : Mapper<AppFlowSnapshot, ContentValues> {
    override fun map(from: AppFlowSnapshot): ContentValues = ContentValues().apply {
        put("name", from.name)
        put("start_time_stamp_mu", from.startTime)
        put("start_time_mu", from.endTime)
        put("app_launch_id", from.appLaunchId)
        put("apm_session_id", from.sessionId)
        put("first_core_session_id", from.parentId)
        put("is_background", from.completed)
    }
}
