package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningReminderCreateMutation

/**
 * Reads and writes the top-level data of the create mutation. The only field is
 * learningReminderCreate.
 */
public object `LearningReminderCreateMutation_ResponseAdapter$Data` :
        Adapter<LearningReminderCreateMutation.Data> {
      /**
       * The position of each name in this list is the index selectName returns, so it must match
       * the branch numbers in fromJson.
       */
      public val RESPONSE_KEYS: List<String> = listOf("learningReminderCreate")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              LearningReminderCreateMutation.Data {
        var learningReminderCreate: LearningReminderCreateMutation.LearningReminderCreate? = null

        while(true) {
          // Any result other than 0 ends the loop. If the key never appears, Data is built with a
          // null learningReminderCreate instead of failing.
          when(reader.selectName(RESPONSE_KEYS)) {
            0 -> learningReminderCreate =
                    `LearningReminderCreateMutation_ResponseAdapter$LearningReminderCreate`.obj(false).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return LearningReminderCreateMutation.Data(learningReminderCreate)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LearningReminderCreateMutation.Data
      ) {
        writer.p0("learningReminderCreate")
        `LearningReminderCreateMutation_ResponseAdapter$LearningReminderCreate`.obj(false).nullable().toJson(
            writer, customScalarAdapters, value.learningReminderCreate)
      }
    }
