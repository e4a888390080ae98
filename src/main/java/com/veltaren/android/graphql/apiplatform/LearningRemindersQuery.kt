/*
 * Describes a GraphQL query for the user's learning reminders that takes no variables, along with
 * the nested data classes its response is parsed into. Apollo's client reads id(), document() and
 * name() to send the operation and calls serializeVariables. It parses the reply with the adapter
 * from adapter() into Data, then LearningReminders, its Items and each item's LearningProduct. The
 * nested classes mirror the selection set in OPERATION_DOCUMENT field by field.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.adapter.LearningRemindersQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod

class LearningRemindersQuery() : Query<LearningRemindersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares no variables, so the writer is left untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun adapter(): ObjectAdapter<Data> = LearningRemindersQuery_ResponseAdapter.Data.obj(false)

  /**
   * The class holds no constructor state, so every instance of this exact class equals every
   * other; hashCode returns the class's hash, so equal instances share it.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass ===
      LearningRemindersQuery::class.java

  override fun hashCode(): Int = LearningRemindersQuery::class.hashCode()

  data class Data(
    val learningReminders: LearningReminders,
  ) : Query.Data

  data class LearningReminders(
    val page: Int,
    val pageCount: Int,
    val items: List<Item>,
  )

  /**
   * durationInMinutes and recurrencePattern are typed Any?, so readers must check their runtime
   * type before using them.
   */
  data class Item(
    val id: String,
    val title: String,
    val learningProduct: LearningProduct?,
    val startDate: String,
    val endDate: String,
    val durationInMinutes: Any?,
    val calendarType: LearningReminderCalendarType?,
    val recurrencePattern: Any?,
    val reminderMethod: LearningReminderNotificationMethod,
    val reminderMinutesBefore: Int,
  )

  data class LearningProduct(
    val __typename: String,
    val id: String,
    val onCourse: OnCourse?,
  )

  /**
   * Holds the fields of the inline fragment on Course; LearningProduct.onCourse mirrors that
   * fragment and is nullable for products of other types.
   */
  data class OnCourse(
    val title: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "0944f54265b2ef9691f43f46c035f730b894e767394b978b84a63215167d524b"

    const val OPERATION_DOCUMENT: String =
        "query learningReminders { learningReminders { page pageCount items { id title learningProduct { __typename id ... on Course { title } } startDate endDate durationInMinutes calendarType recurrencePattern reminderMethod reminderMinutesBefore } } }"

    const val OPERATION_NAME: String = "learningReminders"
  }
}
