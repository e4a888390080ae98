package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.LearningReminderCreateMutation
import com.veltaren.android.graphql.apiplatform.type.DateTime
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderCalendarType_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderNotificationMethod_ResponseAdapter

object LearningReminderCreateMutation_ResponseAdapter {

    /**
     * Reads and writes the top-level data of the create mutation. The only field is
     * learningReminderCreate.
     */
    object Data :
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
                        LearningReminderCreate.obj(false).nullable().fromJson(reader, customScalarAdapters)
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
            writer.name("learningReminderCreate")
            LearningReminderCreate.obj(false).nullable().toJson(
                writer, customScalarAdapters, value.learningReminderCreate)
          }
        }

    object LearningProduct :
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
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
          }
        }

    /**
     * Adapter for the created reminder's ten fields. Each response key is matched to its when branch
     * by position.
     */
    object LearningReminder :
            Adapter<LearningReminderCreateMutation.LearningReminder> {
          /**
           * Indexes 0 through 9 match the branches in fromJson. Inserting a key in the middle shifts
           * every later branch number.
           */
          public val RESPONSE_KEYS: List<String> = listOf("id", "title", "learningProduct", "startDate",
              "endDate", "durationInMinutes", "calendarType", "recurrencePattern", "reminderMethod",
              "reminderMinutesBefore")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  LearningReminderCreateMutation.LearningReminder {
            var id: String? = null
            var title: String? = null
            var learningProduct: LearningReminderCreateMutation.LearningProduct? = null
            var startDate: String? = null
            var endDate: String? = null
            // durationInMinutes and recurrencePattern are typed Any?, so callers must check the
            // runtime type before using either value.
            var durationInMinutes: Any? = null
            var calendarType: LearningReminderCalendarType? = null
            var recurrencePattern: Any? = null
            var reminderMethod: LearningReminderNotificationMethod? = null
            var reminderMinutesBefore: Int? = null

            while(true) {
              when(reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> learningProduct = LearningProduct.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // startDate and endDate go through the adapter registered for DateTime in
                // customScalarAdapters, so their String form depends on that registration.
                3 -> startDate = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader, customScalarAdapters)
                4 -> endDate = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader, customScalarAdapters)
                5 -> durationInMinutes = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> calendarType = LearningReminderCalendarType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                7 -> recurrencePattern = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                8 -> reminderMethod = LearningReminderNotificationMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
                9 -> reminderMinutesBefore = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // id, title, startDate, endDate, reminderMethod and reminderMinutesBefore are asserted
            // non-null, so a missing or null value throws NullPointerException. learningProduct,
            // durationInMinutes, calendarType and recurrencePattern may stay null.
            return LearningReminderCreateMutation.LearningReminder(
              id = id!!,
              title = title!!,
              learningProduct = learningProduct,
              startDate = startDate!!,
              endDate = endDate!!,
              durationInMinutes = durationInMinutes,
              calendarType = calendarType,
              recurrencePattern = recurrencePattern,
              reminderMethod = reminderMethod!!,
              reminderMinutesBefore = reminderMinutesBefore!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: LearningReminderCreateMutation.LearningReminder
          ) {
            // Fields are written in the same order as RESPONSE_KEYS.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("learningProduct")
            LearningProduct.obj(false).nullable().toJson(writer,
                customScalarAdapters, value.learningProduct)

            writer.name("startDate")
            // Writing looks up the same DateTime adapter that reading uses, so both directions handle
            // the scalar the same way.
            customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters, value.startDate)

            writer.name("endDate")
            customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters, value.endDate)

            writer.name("durationInMinutes")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.durationInMinutes)

            writer.name("calendarType")
            LearningReminderCalendarType_ResponseAdapter.nullable().toJson(writer,
                customScalarAdapters, value.calendarType)

            writer.name("recurrencePattern")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.recurrencePattern)

            writer.name("reminderMethod")
            LearningReminderNotificationMethod_ResponseAdapter.toJson(writer, customScalarAdapters,
                value.reminderMethod)

            writer.name("reminderMinutesBefore")
            IntAdapter.toJson(writer, customScalarAdapters, value.reminderMinutesBefore)
          }
        }

    /**
     * Wraps the mutation's result object, whose only field is the created learningReminder.
     */
    object LearningReminderCreate :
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
                        LearningReminder.obj(false).nullable().fromJson(reader,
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
            writer.name("learningReminder")
            LearningReminder.obj(false).nullable().toJson(writer,
                customScalarAdapters, value.learningReminder)
          }
        }
}
