/*
 * Builds the ContentValues row for one flow key/value pair, writing the object's timestamp into
 * the flow_id column alongside key and value.
 */
package com.instabug.apm.appflow.map

import android.content.ContentValues
import com.instabug.apm.appflow.model.AppFlowTimestamp
import com.instabug.library.map.Mapper

internal class FlowKeyValueMapper : Mapper<AppFlowTimestamp, ContentValues> {
    override fun map(
        from: AppFlowTimestamp
    ): ContentValues = ContentValues().apply {
        put("flow_id", from.timestamp)
        put("key", from.key)
        put("value", from.value)
    }
}
