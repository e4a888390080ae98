package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningReminderDeleteMutation

public object `LearningReminderDeleteMutation_ResponseAdapter$LearningReminderDelete` :
        Adapter<LearningReminderDeleteMutation.LearningReminderDelete> {
      /**
       * There is only one key, so selectName yields 0 only for learningReminderId.
       */
      public val RESPONSE_KEYS: List<String> = listOf("learningReminderId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              LearningReminderDeleteMutation.LearningReminderDelete {
        var learningReminderId: String? = null

        while(true) {
          when(reader.selectName(RESPONSE_KEYS)) {
            0 -> learningReminderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // learningReminderId is passed on without an assertion, so an absent or null id still
        // produces a LearningReminderDelete whose id is null.
        return LearningReminderDeleteMutation.LearningReminderDelete(learningReminderId)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LearningReminderDeleteMutation.LearningReminderDelete
      ) {
        writer.p0("learningReminderId")
        // Written with the same Adapters member that fromJson reads it with.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.learningReminderId)
      }
    }
