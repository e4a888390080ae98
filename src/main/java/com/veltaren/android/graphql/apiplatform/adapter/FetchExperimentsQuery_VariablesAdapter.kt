/*
 * Writes the experiments query's variables, a single featureCodes array, and rejects reading them
 * back; toJson simply forwards to writeVariables.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.veltaren.android.graphql.apiplatform.FetchExperimentsQuery

object FetchExperimentsQuery_VariablesAdapter: Adapter<FetchExperimentsQuery> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchExperimentsQuery) {
    writeVariables(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchExperimentsQuery =
      throw IllegalStateException("Input type used in output position")
  
  @JvmStatic
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchExperimentsQuery,
  ) {
    // Like toJson, this writes just the name and the array; the enclosing object belongs to the
    // caller.
    writer.name("featureCodes")
    // Writes each code as a JSON string in an array; an empty list still emits the key, with an
    // empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.featureCodes)
  }
}
