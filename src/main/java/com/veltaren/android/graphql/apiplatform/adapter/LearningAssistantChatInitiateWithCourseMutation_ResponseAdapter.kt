/*
 * Converts the course-scoped chat-initiate mutation response between JSON and models. Data reads
 * one learningAssistantChatInitiateWithCourse object, which may be null, and passes it through
 * obj() and nullable() to the nested adapter. The nested adapter reads the required chatId string.
 * toJson mirrors fromJson field for field, and neither adapter opens the object it writes into.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.LearningAssistantChatInitiateWithCourseMutation

object LearningAssistantChatInitiateWithCourseMutation_ResponseAdapter {
  object Data : Adapter<LearningAssistantChatInitiateWithCourseMutation.Data> {
    /**
     * selectName returns 0 only for this exact key, and any other result ends the loop in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("learningAssistantChatInitiateWithCourse")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatInitiateWithCourseMutation.Data {
      var learningAssistantChatInitiateWithCourse:
          LearningAssistantChatInitiateWithCourseMutation.LearningAssistantChatInitiateWithCourse? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"learningAssistantChatInitiateWithCourse":null} gives index 0, nullable()
          // returns null, and the next selectName ends the loop, so Data holds null.
          0 -> learningAssistantChatInitiateWithCourse =
              LearningAssistantChatInitiateWithCourse.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing key also leaves the value null, so the top-level field never causes a throw
      // here.
      return LearningAssistantChatInitiateWithCourseMutation.Data(
        learningAssistantChatInitiateWithCourse = learningAssistantChatInitiateWithCourse
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      _value: LearningAssistantChatInitiateWithCourseMutation.Data
    ) {
      writer.name("learningAssistantChatInitiateWithCourse")
      // Writes null as JSON null. Otherwise obj() wraps the chatId field in braces.
      LearningAssistantChatInitiateWithCourse.obj(false).nullable().toJson(writer,
          customScalarAdapters, _value.learningAssistantChatInitiateWithCourse)
    }
  }

  object LearningAssistantChatInitiateWithCourse :
      Adapter<LearningAssistantChatInitiateWithCourseMutation.LearningAssistantChatInitiateWithCourse> {
    val RESPONSE_NAMES: List<String> = listOf("chatId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LearningAssistantChatInitiateWithCourseMutation.LearningAssistantChatInitiateWithCourse {
      var chatId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chatId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object that is present but lacks chatId makes !! throw NullPointerException.
      return LearningAssistantChatInitiateWithCourseMutation.LearningAssistantChatInitiateWithCourse(
        chatId = chatId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      _value: LearningAssistantChatInitiateWithCourseMutation.LearningAssistantChatInitiateWithCourse
    ) {
      writer.name("chatId")
      StringAdapter.toJson(writer, customScalarAdapters, _value.chatId)
    }
  }
}
