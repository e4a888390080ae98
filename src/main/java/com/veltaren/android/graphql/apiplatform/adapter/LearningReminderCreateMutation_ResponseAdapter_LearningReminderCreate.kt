package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningReminderCreateMutation

/**
 * Wraps the mutation's result object, whose only field is the created learningReminder.
 */
public object `LearningReminderCreateMutation_ResponseAdapter$LearningReminderCreate` :
        Adapter<LearningReminderCreateMutation.LearningReminderCreate> {
      public val RESPONSE_KEYS: List<String> = listOf("learningReminder")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              LearningReminderCreateMutation.LearningReminderCreate {
        var learningReminder: LearningReminderCreateMutation.LearningReminder? = null

        // The loop stops at any result other than 0. A missing learningReminder leaves the field
        // null rather than failing.
        while(true) {
          when(reader.selectName(RESPONSE_KEYS)) {
            0 -> learningReminder =
                    `LearningReminderCreateMutation_ResponseAdapter$LearningReminder`.obj(false).nullable().fromJson(reader,
                    customScalarAdapters)
            else -> break
          }
        }

        // There is no non-null assertion here, so a null reminder reaches callers, who must check
        // for it.
        return LearningReminderCreateMutation.LearningReminderCreate(learningReminder)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: LearningReminderCreateMutation.LearningReminderCreate
      ) {
        writer.p0("learningReminder")
        `LearningReminderCreateMutation_ResponseAdapter$LearningReminder`.obj(false).nullable().toJson(writer,
            customScalarAdapters, value.learningReminder)
      }
    }
