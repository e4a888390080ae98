package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningReminderCreateMutation

public object `LearningReminderCreateMutation_ResponseAdapter$LearningProduct` :
        Adapter<LearningReminderCreateMutation.LearningProduct> {
      /**
       * Index 0 is __typename and index 1 is id. Reordering this list means renumbering the
       * branches in fromJson.
       */
      public val RESPONSE_KEYS: List<String> = listOf("__typename", "id")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              LearningReminderCreateMutation.LearningProduct {
        var __typename: String? = null
        var id: String? = null

        while(true) {
          when(reader.selectName(RESPONSE_KEYS)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Both fields are asserted non-null. A response where either one is missing or null throws
        // NullPointerException here instead of returning a partial object.
        return LearningReminderCreateMutation.LearningProduct(
          __typename = __typename!!,
          id = id!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LearningReminderCreateMutation.LearningProduct
      ) {
        // Keys are written in the same order as RESPONSE_KEYS.
        writer.p0("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.p0("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
      }
    }
