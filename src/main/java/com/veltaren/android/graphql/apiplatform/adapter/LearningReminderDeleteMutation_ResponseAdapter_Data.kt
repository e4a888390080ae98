package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningReminderDeleteMutation

/**
 * Reads and writes the top-level data of the delete mutation. The only field is
 * learningReminderDelete.
 */
public object `LearningReminderDeleteMutation_ResponseAdapter$Data` :
        Adapter<LearningReminderDeleteMutation.Data> {
      /**
       * The position in this list is the index selectName returns and must match the branch number
       * in fromJson.
       */
      public val RESPONSE_KEYS: List<String> = listOf("learningReminderDelete")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              LearningReminderDeleteMutation.Data {
        var learningReminderDelete: LearningReminderDeleteMutation.LearningReminderDelete? = null

        while(true) {
          // Any result other than 0 ends the loop. If the key is absent, Data is built with a null
          // learningReminderDelete instead of failing.
          when(reader.selectName(RESPONSE_KEYS)) {
            0 -> learningReminderDelete =
                    `LearningReminderDeleteMutation_ResponseAdapter$LearningReminderDelete`.obj(false).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return LearningReminderDeleteMutation.Data(learningReminderDelete)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LearningReminderDeleteMutation.Data
      ) {
        writer.p0("learningReminderDelete")
        `LearningReminderDeleteMutation_ResponseAdapter$LearningReminderDelete`.obj(false).nullable().toJson(
            writer, customScalarAdapters, value.learningReminderDelete)
      }
    }
