/*
 * Serialises LearningAssistantChatContextInputForCourse into request JSON, writing each of
 * courseId, lectureId and sectionId only when it is Present. With every field Absent it writes no
 * pairs, which leaves an empty object once the caller wraps it. Reading is refused because the
 * type is input-only.
 */
package com.veltaren.android.graphql.apiplatform.type.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.graphql.apiplatform.type.LearningAssistantChatContextInputForCourse

object LearningAssistantChatContextInputForCourse_InputAdapter :
    Adapter<LearningAssistantChatContextInputForCourse> {
  /**
   * Throws the error from inputOnlyError; response data is never parsed into this type.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningAssistantChatContextInputForCourse = throw SharedHelpers.inputOnlyError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningAssistantChatContextInputForCourse
  ) {
    // Absent omits the key, while Present(null) writes the key with a JSON null, which GraphQL
    // treats differently from omission. For example, courseId Present with the other two Absent
    // writes only the courseId pair.
    if (value.courseId is Optional.Present) {
      writer.name("courseId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.courseId)
    }
    if (value.lectureId is Optional.Present) {
      writer.name("lectureId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lectureId)
    }
    if (value.sectionId is Optional.Present) {
      writer.name("sectionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sectionId)
    }
  }
}
