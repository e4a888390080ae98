/*
 * Defines the GraphQL mutation that replaces the fields of an existing learning reminder, for the
 * Apollo Kotlin runtime to execute. The runtime sends OPERATION_DOCUMENT with both variables
 * written by serializeVariables. It decodes the reply through adapter() into Data,
 * LearningReminderUpdate and LearningReminder, which mirror the selection set and return the
 * reminder as it stands after the update. The nested classes, the document and the adapters must
 * change together.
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
import com.veltaren.android.graphql.apiplatform.adapter.LearningReminderUpdateMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.LearningReminderUpdateMutation_VariablesAdapter
import com.veltaren.android.graphql.apiplatform.type.LearningReminderCalendarType
import com.veltaren.android.graphql.apiplatform.type.LearningReminderInput
import com.veltaren.android.graphql.apiplatform.type.LearningReminderNotificationMethod

/**
 * Both properties are required: learningReminderId fills $learningReminderId (ID!) and
 * learningReminder fills $learningReminder (LearningReminderInput!), and the variables adapter
 * must write them under exactly these names to match the document.
 */
data class LearningReminderUpdateMutation(
  val learningReminderId: String,
  val learningReminder: LearningReminderInput,
) : Mutation<LearningReminderUpdateMutation.Data> {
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
   * Passing false reads the reply in one streaming pass without buffering it into a map first.
   */
  override fun adapter(): ObjectAdapter<Data> = LearningReminderUpdateMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = LearningReminderUpdateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(val learningReminderUpdate: LearningReminderUpdate?) : Mutation.Data

  /**
   * The reply has the same fields as the create mutation's, but these are separate nested types,
   * so values need mapping to pass between the two operations.
   */
  data class LearningReminderUpdate(val learningReminder: LearningReminder?)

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
   * kept with its id.
   */
  data class LearningProduct(val __typename: String, val id: String)

  companion object {
    const val OPERATION_ID: String = "b3bb3731a519a438646da637667017ba169422cba2f528d78b82234d2493d5f7"

    const val OPERATION_NAME: String = "learningReminderUpdate"

    const val OPERATION_DOCUMENT: String =
        "mutation learningReminderUpdate(\$learningReminderId: ID!, \$learningReminder: LearningReminderInput!) { learningReminderUpdate(learningReminderId: \$learningReminderId, learningReminder: \$learningReminder) { learningReminder { id title learningProduct { __typename id } startDate endDate durationInMinutes calendarType recurrencePattern reminderMethod reminderMinutesBefore } } }"
  }
}
