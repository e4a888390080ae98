/*
 * Writes the two variables of the course-scoped chat-initiate mutation, name and courseId, into an
 * object the caller has already opened. Reading variables back is refused, because fromJson always
 * throws IllegalStateException.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatInitiateWithCourseMutation
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningAssistantChatName_ResponseAdapter

object LearningAssistantChatInitiateWithCourseMutation_VariablesAdapter :
    Adapter<LearningAssistantChatInitiateWithCourseMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatInitiateWithCourseMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    _value: LearningAssistantChatInitiateWithCourseMutation
  ) {
    // All the writing happens in writeVariables, and toJson adds nothing before or after it.
    writeVariables(writer, customScalarAdapters, _value)
  }

  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    _value: LearningAssistantChatInitiateWithCourseMutation
  ) {
    // The order is fixed: name first, then courseId as a plain string. The encoding of name is
    // left to LearningAssistantChatName_ResponseAdapter.
    writer.name("name")
    LearningAssistantChatName_ResponseAdapter.write(writer, customScalarAdapters, _value.name)
    writer.name("courseId")
    StringAdapter.toJson(writer, customScalarAdapters, _value.courseId)
  }
}
