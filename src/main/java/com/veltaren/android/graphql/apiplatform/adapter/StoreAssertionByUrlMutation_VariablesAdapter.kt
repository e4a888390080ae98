/*
 * Serializes the StoreAssertionByUrl mutation's variables to JSON. The adapter only writes:
 * reading throws IllegalStateException.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.StoreAssertionByUrlMutation
import com.veltaren.android.graphql.apiplatform.type.URL

object StoreAssertionByUrlMutation_VariablesAdapter : Adapter<StoreAssertionByUrlMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreAssertionByUrlMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  @JvmStatic
  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreAssertionByUrlMutation) {
    // externalUrl goes through the adapter held for URL.type, the same lookup the response
    // adapter uses for this scalar.
    writer.name("externalUrl")
    customScalarAdapters.responseAdapterFor<String>(URL.type).toJson(writer, customScalarAdapters, value.externalUrl)
  }
}
