/*
 * Defines the GraphQL mutation that creates a learning reminder, for the Apollo Kotlin runtime to
 * execute. The runtime sends OPERATION_DOCUMENT along with the variables that serializeVariables
 * writes. It decodes the JSON reply through adapter() into Data, LearningReminderCreate and
 * LearningReminder, which mirror the document's selection set level by level. The nested classes,
 * the document and the adapters must therefore change together.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.LearningReminderCreateMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.LearningReminderCreateMutation_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderInput
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod

/**
 * The single property fills the $learningReminder variable, which the document declares as
 * LearningReminderInput!, so it cannot be null.
 */
data class LearningReminderCreateMutation(val learningReminder: LearningReminderInput) : Mutation<LearningReminderCreateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  /**
   * Passing false reads the reply in one streaming pass instead of first buffering the JSON into a
   * map.
   */
  override fun adapter(): ObjectAdapter<Data> = LearningReminderCreateMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = LearningReminderCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The payload and the reminder inside it are both nullable, so callers must null-check each
   * level before they read a reminder.
   */
  data class Data(val learningReminderCreate: LearningReminderCreate?) : Mutation.Data

  data class LearningReminderCreate(val learningReminder: LearningReminder?)

  /**
   * durationInMinutes and recurrencePattern are typed Any?, so this class does not fix their
   * runtime type and callers must inspect it before use.
   */
  data class LearningReminder(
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

  /**
   * The document selects __typename here, so the concrete schema type of the learning product is
   * kept alongside its id.
   */
  data class LearningProduct(val __typename: String, val id: String)

  companion object {
    const val OPERATION_ID: String = "27b39985804d8bf0ad9e06cb5acf6e7a62a7f454ead1f98dc232b7d6e5ae774d"
    const val OPERATION_NAME: String = "learningReminderCreate"
    const val OPERATION_DOCUMENT: String = "mutation learningReminderCreate(\$learningReminder: LearningReminderInput!) { learningReminderCreate(learningReminder: \$learningReminder) { learningReminder { id title learningProduct { __typename id } startDate endDate durationInMinutes calendarType recurrencePattern reminderMethod reminderMinutesBefore } } }"
  }
}
