package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningReminderCreateMutation
import com.veltaren.android.graphql.apiplatform.type.DateTime
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderCalendarType_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderNotificationMethod_ResponseAdapter

/**
 * Adapter for the created reminder's ten fields. Each response key is matched to its when branch
 * by position.
 */
public object `LearningReminderCreateMutation_ResponseAdapter$LearningReminder` :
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
            2 -> learningProduct = `LearningReminderCreateMutation_ResponseAdapter$LearningProduct`.obj(false).nullable().fromJson(reader, customScalarAdapters)
            // startDate and endDate go through the adapter registered for DateTime in
            // customScalarAdapters, so their String form depends on that registration.
            3 -> startDate = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader, customScalarAdapters)
            4 -> endDate = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader, customScalarAdapters)
            5 -> durationInMinutes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            6 -> calendarType = LearningReminderCalendarType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
            7 -> recurrencePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
        writer.p0("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.p0("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.p0("learningProduct")
        `LearningReminderCreateMutation_ResponseAdapter$LearningProduct`.obj(false).nullable().toJson(writer,
            customScalarAdapters, value.learningProduct)

        writer.p0("startDate")
        // Writing looks up the same DateTime adapter that reading uses, so both directions handle
        // the scalar the same way.
        customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters, value.startDate)

        writer.p0("endDate")
        customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters, value.endDate)

        writer.p0("durationInMinutes")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.durationInMinutes)

        writer.p0("calendarType")
        LearningReminderCalendarType_ResponseAdapter.nullable().toJson(writer,
            customScalarAdapters, value.calendarType)

        writer.p0("recurrencePattern")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.recurrencePattern)

        writer.p0("reminderMethod")
        LearningReminderNotificationMethod_ResponseAdapter.toJson(writer, customScalarAdapters,
            value.reminderMethod)

        writer.p0("reminderMinutesBefore")
        IntAdapter.toJson(writer, customScalarAdapters, value.reminderMinutesBefore)
      }
    }
