/*
 * Packs a cache model and a session id into ContentValues under the composable_name, spans and
 * session_id columns; a null name or spans is written as a null value.
 */
package com.instabug.apm.compose.compose_spans.model.transform

import android.content.ContentValues
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel
import com.instabug.library.map.Mapper

internal class ComposeSpansCacheValuesMapper : Mapper<Pair<ComposeSpansCacheModel, String>, ContentValues> {

    override fun map(from: Pair<ComposeSpansCacheModel, String>): ContentValues {
        val contentValues = ContentValues()
        // The pair order is fixed: first the model, then the session id.
        val (model, sessionId) = from
        contentValues.run {
            put("composable_name", model.name)
            put("spans", model.spansJsonString)
            put("session_id", sessionId)
        }
        return contentValues
    }

}
