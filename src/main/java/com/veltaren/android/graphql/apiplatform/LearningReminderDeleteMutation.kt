/*
 * Defines the GraphQL mutation that deletes one learning reminder by id, for the Apollo Kotlin
 * runtime to execute. The runtime sends OPERATION_DOCUMENT with the id that serializeVariables
 * writes. It decodes the reply through adapter() into Data, which holds only the reminder id
 * returned in the payload.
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
import com.veltaren.android.graphql.apiplatform.adapter.LearningReminderDeleteMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.LearningReminderDeleteMutation_VariablesAdapter

/**
 * learningReminderId fills the $learningReminderId variable, which the document declares as ID!,
 * and is carried here as a non-null String.
 */
data class LearningReminderDeleteMutation(val learningReminderId: String) : Mutation<LearningReminderDeleteMutation.Data> {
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
     * Passing false selects the unbuffered, single-pass read of the reply.
     */
    override fun adapter(): ObjectAdapter<Data> = LearningReminderDeleteMutation_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = LearningReminderDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(val learningReminderDelete: LearningReminderDelete?) : Mutation.Data

    /**
     * Both this id and the enclosing payload are nullable, so callers must check each one before
     * they use the result.
     */
    data class LearningReminderDelete(val learningReminderId: String?)

    companion object {
        const val OPERATION_ID: String = "73e5c1244420178a04d9367451a8e36f1bbaf406e870f1dae2255b406759f0fd"

        const val OPERATION_NAME: String = "learningReminderDelete"

        const val OPERATION_DOCUMENT: String =
                "mutation learningReminderDelete(\$learningReminderId: ID!) { learningReminderDelete(learningReminderId: \$learningReminderId) { learningReminderId } }"
    }
}
