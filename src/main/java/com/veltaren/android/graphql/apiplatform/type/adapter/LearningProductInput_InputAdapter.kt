/*
 * Serializes a LearningProductInput into the fields of a GraphQL request object, and refuses to
 * deserialize one. toJson writes only names and values, so the caller must already have opened the
 * enclosing JSON object. id is written as a plain string, and type is handed to
 * LearningProductType_ResponseAdapter.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.veltaren.android.graphql.apiplatform.type.LearningProductInput

object LearningProductInput_InputAdapter : Adapter<LearningProductInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningProductInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningProductInput
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    LearningProductType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    // An Absent versionId is left out entirely, while Present(null) writes the name followed by
    // JSON null.
    if (value.versionId is Optional.Present) {
      writer.name("versionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.versionId)
    }
  }
}
