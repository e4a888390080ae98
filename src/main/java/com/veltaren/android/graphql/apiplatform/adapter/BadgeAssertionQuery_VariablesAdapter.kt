/*
 * Writes the variables of a BadgeAssertionQuery as JSON, which here is the single "id" string. The
 * adapter only serializes, so reading a query back from JSON is refused.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.graphql.apiplatform.BadgeAssertionQuery

object BadgeAssertionQuery_VariablesAdapter: Adapter<BadgeAssertionQuery> {
    /**
     * Static entry point used by toJson; it writes a name and then a value, so the caller must
     * already have a JSON object open.
     */
    @JvmStatic
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeAssertionQuery {
      // Any attempt to read the query from JSON throws the error built by
      // SharedHelpers.inputOnlyError, so this method never returns a value.
      throw SharedHelpers.inputOnlyError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeAssertionQuery) {
      writeVariables(writer, customScalarAdapters, value)
    }
}
