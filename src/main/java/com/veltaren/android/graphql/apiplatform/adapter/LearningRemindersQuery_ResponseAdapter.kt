/*
 * Converts the JSON response of the learning reminders query to and from LearningRemindersQuery
 * model objects. Data reads the single learningReminders object, LearningReminders reads its
 * paging numbers and the items array, and Item reads each reminder. LearningProduct reads an
 * optional nested product; when its __typename is Course, OnCourse reads that same object a second
 * time to pick up the title. Each fromJson collects fields by name in whatever order the JSON
 * gives them and then builds the model, so a missing required field throws instead of producing a
 * partial object. Each toJson writes its fields in a fixed order.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.veltaren.android.graphql.apiplatform.LearningRemindersQuery
import com.veltaren.android.graphql.apiplatform.type.DateTime
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderCalendarType_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningReminderNotificationMethod_ResponseAdapter

/**
 * Holds one stateless adapter object per selection level. Nested objects are reached through
 * obj(), list() and nullable() wrappers, so each inner fromJson starts with the reader already
 * inside the object's braces.
 */
object LearningRemindersQuery_ResponseAdapter {
    object Data : Adapter<LearningRemindersQuery.Data> {
        /**
         * The position of a name in this list is the index that selectName returns and that the
         * when branches below match on.
         */
        val responseNames: List<String> = listOf("learningReminders")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningRemindersQuery.Data {
            var _learningReminders: LearningRemindersQuery.LearningReminders? = null
            // Each pass stores one recognised field, so fields may arrive in any order; the loop
            // ends once selectName returns an index outside the listed ones.
            while (true) {
                when (reader.selectName(
                  responseNames
                )) {
                    // obj(false) opens and closes the learningReminders JSON object around the
                    // nested adapter; no buffering is requested because nothing rewinds at this
                    // level.
                    0 -> _learningReminders = LearningReminders.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws NullPointerException if learningReminders never appeared, so a Data is
            // only built with that field set.
            return LearningRemindersQuery.Data(
          learningReminders = _learningReminders!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningRemindersQuery.Data) {
            writer.name("learningReminders")
            // The name is written first; the obj wrapper then emits the nested object's braces
            // around the fields that LearningReminders writes.
            LearningReminders.obj(false).toJson(writer, customScalarAdapters, value.learningReminders)
        }
    }

    object LearningReminders : Adapter<LearningRemindersQuery.LearningReminders> {
        val responseNames: List<String> = listOf("page", "pageCount", "items")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningRemindersQuery.LearningReminders {
            var _page: Int? = null
            var _pageCount: Int? = null
            var _items: List<LearningRemindersQuery.Item>? = null
            while (true) {
                when (reader.selectName(
                  responseNames
                )) {
                    0 -> _page = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _pageCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // items is a required array of required objects; an empty JSON array gives an
                    // empty list.
                    2 -> _items = Item.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // page, pageCount and items are all required, and any one of them being absent throws
            // at its !!.
            return LearningRemindersQuery.LearningReminders(
          page = _page!!,
          pageCount = _pageCount!!,
          items = _items!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningRemindersQuery.LearningReminders) {
            writer.name("page")
            IntAdapter.toJson(writer, customScalarAdapters, value.page)
            writer.name("pageCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
            writer.name("items")
            Item.obj(false).list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    object Item : Adapter<LearningRemindersQuery.Item> {
        /**
         * The indexes 0 to 9 of these ten names line up with the ten when branches in fromJson.
         */
        val responseNames: List<String> = listOf("id", "title", "learningProduct", "startDate", "endDate", "durationInMinutes", "calendarType", "recurrencePattern", "reminderMethod", "reminderMinutesBefore")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningRemindersQuery.Item {
            var _id: String? = null
            var _title: String? = null
            var _learningProduct: LearningRemindersQuery.LearningProduct? = null
            var _startDate: String? = null
            var _endDate: String? = null
            // durationInMinutes and recurrencePattern are typed Any? and read with
            // NullableAnyAdapter, so they hold whatever JSON value arrives, including null, and no
            // shape is checked here.
            var _durationInMinutes: Any? = null
            var _calendarType: LearningReminderCalendarType? = null
            var _recurrencePattern: Any? = null
            var _reminderMethod: LearningReminderNotificationMethod? = null
            var _reminderMinutesBefore: Int? = null
            while (true) {
                when (reader.selectName(
                  responseNames
                )) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the product object so that LearningProduct.fromJson can
                    // rewind and re-read it; nullable() turns a JSON null into a null product
                    // instead of a failure.
                    2 -> _learningProduct = LearningProduct.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // DateTime is a custom scalar, so the adapter is looked up in the
                    // customScalarAdapters passed in, and its result is used as a String.
                    3 -> _startDate = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader, customScalarAdapters)
                    4 -> _endDate = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader, customScalarAdapters)
                    5 -> _durationInMinutes = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // calendarType is the only enum here that may be null; reminderMethod below
                    // uses its enum adapter without nullable() and is required.
                    6 -> _calendarType = LearningReminderCalendarType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    7 -> _recurrencePattern = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    8 -> _reminderMethod = LearningReminderNotificationMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    9 -> _reminderMinutesBefore = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // id, title, startDate, endDate, reminderMethod and reminderMinutesBefore are
            // required. The other four fields stay null when they are missing or null in the JSON.
            return LearningRemindersQuery.Item(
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
         * Writes every field in the same order as responseNames, with null values written as
         * explicit JSON nulls through the nullable and NullableAnyAdapter paths.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningRemindersQuery.Item) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("learningProduct")
            LearningProduct.obj(true).nullable().toJson(writer, customScalarAdapters, value.learningProduct)
            writer.name("startDate")
            customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters, value.startDate)
            writer.name("endDate")
            customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters, value.endDate)
            writer.name("durationInMinutes")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.durationInMinutes)
            writer.name("calendarType")
            LearningReminderCalendarType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.calendarType)
            writer.name("recurrencePattern")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.recurrencePattern)
            writer.name("reminderMethod")
            LearningReminderNotificationMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.reminderMethod)
            writer.name("reminderMinutesBefore")
            IntAdapter.toJson(writer, customScalarAdapters, value.reminderMinutesBefore)
        }
    }

    object LearningProduct : Adapter<LearningRemindersQuery.LearningProduct> {
        /**
         * Only __typename and id are collected on the first pass. title belongs to the Course
         * fragment and is not read here.
         */
        val responseNames: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningRemindersQuery.LearningProduct {
            var _typename: String? = null
            var _id: String? = null
            var _onCourse: LearningRemindersQuery.OnCourse?  = null
            while (true) {
                when (reader.selectName(
                  responseNames
                )) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename decides whether the Course fragment applies, so its absence is an error,
            // checked before id.
            if (_typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Re-read the same object as a Course fragment when the typename matches
            if (possibleTypes("Course").evaluate(customScalarAdapters.adapterContext.variables(), _typename, customScalarAdapters.adapterContext, null)) {
                // rewind() returns the reader to the start of this product object, which works
                // because Item reads it with obj(true); OnCourse then scans the same fields for
                // title. Example: {"__typename":"Course","id":"c1","title":"Intro"} gives onCourse
                // with title Intro, while any other __typename leaves onCourse null.
                reader.rewind()
                _onCourse = OnCourse.fromJson(reader, customScalarAdapters)
            }
            // id is required for every product type; onCourse is non-null only for Course
            // products.
            return LearningRemindersQuery.LearningProduct(
          __typename = _typename,
          id = _id!!,
          onCourse = _onCourse
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningRemindersQuery.LearningProduct) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // OnCourse writes title straight into the product's own object with no braces of its
            // own, so the output stays one flat object, like the input.
            value.onCourse?.let { OnCourse.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Reads and writes the Course-only fields. LearningProduct calls it directly on the rewound
     * reader while still inside the product object, not through obj().
     */
    object OnCourse : Adapter<LearningRemindersQuery.OnCourse> {
        val responseNames: List<String> = listOf("title")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningRemindersQuery.OnCourse {
            var _title: String? = null
            while (true) {
                when (reader.selectName(
                  responseNames
                )) {
                    0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Once a product matched Course, title is required, and a Course without a title
            // throws here.
            return LearningRemindersQuery.OnCourse(
          title = _title!!
        )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningRemindersQuery.OnCourse) {
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
        }
    }
}
