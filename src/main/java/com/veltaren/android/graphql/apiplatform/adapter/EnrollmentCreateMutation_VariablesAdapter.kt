/*
 * Writes the mutation's variables as JSON for the request and never parses them. toJson forwards
 * to writeVariables, which emits courseId as a string.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.EnrollmentCreateMutation

public object EnrollmentCreateMutation_VariablesAdapter : Adapter<EnrollmentCreateMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EnrollmentCreateMutation {
    // Variables only travel to the server, so every call to read them back fails with an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EnrollmentCreateMutation
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  public fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EnrollmentCreateMutation
  ) {
    // courseId is the only variable, and no beginObject is written here, so the writer must
    // already be inside an object when this name is written.
    writer.name("courseId")
    StringAdapter.toJson(writer, customScalarAdapters, value.courseId)
  }
}
