package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.LearningReminderDeleteMutation

object LearningReminderDeleteMutation_ResponseAdapter {

    /**
     * Reads and writes the top-level data of the delete mutation. The only field is
     * learningReminderDelete.
     */
    object Data :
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
                        LearningReminderDelete.obj(false).nullable().fromJson(reader, customScalarAdapters)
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
            writer.name("learningReminderDelete")
            LearningReminderDelete.obj(false).nullable().toJson(
                writer, customScalarAdapters, value.learningReminderDelete)
          }
        }

    object LearningReminderDelete :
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
            writer.name("learningReminderId")
            // Written with the same Adapters member that fromJson reads it with.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.learningReminderId)
          }
        }
}
