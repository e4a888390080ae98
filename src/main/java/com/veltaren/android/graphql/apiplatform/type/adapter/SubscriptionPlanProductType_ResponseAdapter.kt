/*
 * Converts SubscriptionPlanProductType between its JSON string form and the Kotlin type, reading
 * through safeValueOf and writing rawValue.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.SubscriptionPlanProductType

object SubscriptionPlanProductType_ResponseAdapter : Adapter<SubscriptionPlanProductType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubscriptionPlanProductType {
    // If nextString yields null, the !! throws instead of passing null to safeValueOf.
    val rawValue = reader.nextString()!!
    return SubscriptionPlanProductType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubscriptionPlanProductType
  ) {
    // The constant is serialized as its rawValue string, the same form that fromJson reads.
    writer.value(value.rawValue)
  }
}
