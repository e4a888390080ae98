/*
 * Reads and writes DifficultyLevel as its rawValue string, with both directions written directly
 * in the Adapter overrides.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.DifficultyLevel

object DifficultyLevel_ResponseAdapter : Adapter<DifficultyLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DifficultyLevel {
    // The reader must sit on a string token; nextString consumes it, so the reader is left just
    // past this value.
    val rawValue = reader.nextString()!!
    // The scan returns the first entry whose rawValue equals the string; for example, a value
    // missing from the enum gives UNKNOWN__.
    return DifficultyLevel.entries.find { it.rawValue == rawValue } ?: DifficultyLevel.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DifficultyLevel
  ) {
    writer.value(value.rawValue)
  }
}
