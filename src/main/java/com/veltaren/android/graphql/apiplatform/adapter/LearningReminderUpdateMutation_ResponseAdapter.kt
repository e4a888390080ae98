/*
 * Converts the JSON response of the learning reminder update mutation into nested Kotlin result
 * objects and back. Data holds an optional LearningReminderUpdate, which holds an optional
 * LearningReminder, which holds an optional LearningProduct. Each level's adapter reads its fields
 * by matching names against its own RESPONSE_NAMES list, and hands each nested object to the next
 * adapter wrapped with obj() and nullable(). toJson walks the same chain, writing fields in a
 * fixed order. Date fields go through whatever DateTime adapter the CustomScalarAdapters passed in
 * supplies.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.LearningReminderUpdateMutation
import com.veltaren.android.graphql.apiplatform.type.DateTime
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderCalendarType_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderNotificationMethod_ResponseAdapter

object LearningReminderUpdateMutation_ResponseAdapter {
  /**
   * Top of the response, holding a single optional learningReminderUpdate field.
   */
  object Data : Adapter<LearningReminderUpdateMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningReminderUpdateMutation.Data {
      var _learningReminderUpdate: LearningReminderUpdateMutation.LearningReminderUpdate? = null
      loop@ while (true) {
        // selectName gives the position of the next field name within RESPONSE_NAMES, so branch 0
        // must stay aligned with the list's first entry. Any other result ends the loop, and the
        // object is built from whatever was read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _learningReminderUpdate =
              LearningReminderUpdate.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      // If the field never appeared, the result keeps null, which this nullable field accepts
      // instead of failing.
      return LearningReminderUpdateMutation.Data(
        learningReminderUpdate = _learningReminderUpdate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LearningReminderUpdateMutation.Data,
    ) {
      // Only names and values are written here. Opening and closing the JSON object is left to the
      // caller, as this file does by wrapping nested adapters in obj().
      writer.name("learningReminderUpdate")
      LearningReminderUpdate.obj().nullable().toJson(writer, customScalarAdapters,
          value.learningReminderUpdate)
    }

    /**
     * Order matters, because each entry's index is its branch number in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("learningReminderUpdate")
  }

  /**
   * Middle layer, holding the optional updated reminder.
   */
  object LearningReminderUpdate : Adapter<LearningReminderUpdateMutation.LearningReminderUpdate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningReminderUpdateMutation.LearningReminderUpdate {
      var _learningReminder: LearningReminderUpdateMutation.LearningReminder? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _learningReminder =
              LearningReminder.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      return LearningReminderUpdateMutation.LearningReminderUpdate(
        learningReminder = _learningReminder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LearningReminderUpdateMutation.LearningReminderUpdate,
    ) {
      writer.name("learningReminder")
      LearningReminder.obj().nullable().toJson(writer, customScalarAdapters,
          value.learningReminder)
    }

    private val RESPONSE_NAMES: List<String> = listOf("learningReminder")
  }

  /**
   * Reads the reminder itself. The fields id, title, startDate, endDate, reminderMethod and
   * reminderMinutesBefore are required, and the rest may be absent or null.
   */
  object LearningReminder : Adapter<LearningReminderUpdateMutation.LearningReminder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningReminderUpdateMutation.LearningReminder {
      // Every local starts as null, so a field missing from the JSON is still null when the object
      // is built below.
      var _id: String? = null
      var _title: String? = null
      var _learningProduct: LearningReminderUpdateMutation.LearningProduct? = null
      var _startDate: String? = null
      var _endDate: String? = null
      var _durationInMinutes: Any? = null
      var _calendarType: LearningReminderCalendarType? = null
      var _recurrencePattern: Any? = null
      var _reminderMethod: LearningReminderNotificationMethod? = null
      var _reminderMinutesBefore: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)

          2 -> _learningProduct =
              LearningProduct.obj().nullable().fromJson(reader,
              customScalarAdapters)

          // DateTime is a custom scalar, so the adapter that customScalarAdapters returns for
          // DateTime.type decides how the JSON value becomes this String.
          3 -> _startDate = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader,
              customScalarAdapters)

          4 -> _endDate = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader,
              customScalarAdapters)

          // durationInMinutes and recurrencePattern have no fixed Kotlin type here. They hold
          // whatever generic value NullableAnyAdapter builds from the JSON, including null.
          5 -> _durationInMinutes = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)

          // calendarType may be null. reminderMethod below has no nullable() wrapper and is
          // required.
          6 -> _calendarType =
              LearningReminderCalendarType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)

          7 -> _recurrencePattern = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)

          8 -> _reminderMethod =
              LearningReminderNotificationMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)

          9 -> _reminderMinutesBefore = IntAdapter.fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      // Each !! throws a NullPointerException when a required field was missing. For example, a
      // reminder object lacking title fails here instead of yielding a partial reminder.
      return LearningReminderUpdateMutation.LearningReminder(
        id = _id!!,
        title = _title!!,
        learningProduct = _learningProduct,
        startDate = _startDate!!,
        endDate = _endDate!!,
        durationInMinutes = _durationInMinutes,
        calendarType = _calendarType,
        recurrencePattern = _recurrencePattern,
        reminderMethod = _reminderMethod!!,
        reminderMinutesBefore = _reminderMinutesBefore!!
      )
    }

    /**
     * Writes the ten fields in the same order as RESPONSE_NAMES. Each field uses the same adapter
     * that fromJson uses for it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LearningReminderUpdateMutation.LearningReminder,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("learningProduct")
      LearningProduct.obj().nullable().toJson(writer, customScalarAdapters,
          value.learningProduct)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters,
          value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters,
          value.endDate)
      writer.name("durationInMinutes")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.durationInMinutes)
      writer.name("calendarType")
      LearningReminderCalendarType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.calendarType)
      writer.name("recurrencePattern")
      NullableAnyAdapter.toJson(writer, customScalarAdapters,
          value.recurrencePattern)
      writer.name("reminderMethod")
      LearningReminderNotificationMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.reminderMethod)
      writer.name("reminderMinutesBefore")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.reminderMinutesBefore)
    }

    /**
     * Ten names, one for each branch 0 to 9 in fromJson. Inserting a name shifts every later
     * branch.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "learningProduct",
      "startDate",
      "endDate",
      "durationInMinutes",
      "calendarType",
      "recurrencePattern",
      "reminderMethod",
      "reminderMinutesBefore",
    )
  }

  /**
   * Reads the product reference, keeping its __typename alongside the id; both fields are
   * required.
   */
  object LearningProduct : Adapter<LearningReminderUpdateMutation.LearningProduct> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningReminderUpdateMutation.LearningProduct {
      var _typename: String? = null
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Throws when __typename or id was missing from the JSON.
      return LearningReminderUpdateMutation.LearningProduct(
        __typename = _typename!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LearningReminderUpdateMutation.LearningProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
  }
}
