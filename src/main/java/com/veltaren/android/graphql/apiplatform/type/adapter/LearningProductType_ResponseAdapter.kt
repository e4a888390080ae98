/*
 * Maps LearningProductType to and from its JSON string, and LearningProductInput_InputAdapter uses
 * toJson to write its type field.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.LearningProductType

object LearningProductType_ResponseAdapter : Adapter<LearningProductType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningProductType {
    // The !! makes a null result from nextString throw instead of reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return LearningProductType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningProductType
  ) {
    // Writes rawValue, the same string form that fromJson passes to safeValueOf.
    writer.value(value.rawValue)
  }
}
