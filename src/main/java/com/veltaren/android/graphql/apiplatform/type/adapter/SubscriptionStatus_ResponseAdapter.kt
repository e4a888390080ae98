/*
 * Reads a SubscriptionStatus from a JSON string through safeValueOf, and writes one back as its
 * rawValue string.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.SubscriptionStatus

object SubscriptionStatus_ResponseAdapter : Adapter<SubscriptionStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubscriptionStatus {
    // A null from nextString throws at the !! before any lookup happens.
    val rawValue = reader.nextString()!!
    return SubscriptionStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionStatus
  ) {
    // Writes the rawValue string that fromJson would resolve.
    writer.value(value.rawValue)
  }
}
