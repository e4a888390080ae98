package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.type.DifficultyLevel
import com.veltaren.android.graphql.apiplatform.type.URL
import com.veltaren.android.graphql.apiplatform.type.adapter.DifficultyLevel_ResponseAdapter

/**
 * Maps a course object to CourseFields and back. fromJson accepts keys in any order, while toJson
 * always writes them in one fixed order.
 */
public object CourseFieldsImpl_ResponseAdapter_CourseFields : Adapter<CourseFields> {
  /**
   * Order matters: selectName returns an index into this list, and each branch of the when below
   * depends on that index.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "images", "title", "instructors",
      "rating", "urlCourseLanding", "duration", "level", "curriculum")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseFields {
    var _id: String? = null
    var _images: CourseFields.Images? = null
    var _title: String? = null
    var _instructors: List<CourseFields.Instructor>? = null
    var _rating: CourseFields.Rating? = null
    var _urlCourseLanding: String? = null
    var _duration: Any? = null
    var _level: DifficultyLevel? = null
    var _curriculum: CourseFields.Curriculum? = null
    loop@ while (true) {
      // Any result other than 0..8 ends the loop, so the object is read until selectName stops
      // matching a listed name.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _images = CourseFieldsImpl_ResponseAdapter_Images.obj(false).fromJson(reader,
            customScalarAdapters)
        2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _instructors = CourseFieldsImpl_ResponseAdapter_Instructor.obj(false).list().fromJson(
            reader, customScalarAdapters)
        4 -> _rating = CourseFieldsImpl_ResponseAdapter_Rating.obj(false).fromJson(reader,
            customScalarAdapters)
        // URL is a custom scalar, so its adapter comes from customScalarAdapters rather than a
        // fixed one.
        5 -> _urlCourseLanding = customScalarAdapters.responseAdapterFor<String>(URL.urlType)
            .nullable().fromJson(reader, customScalarAdapters)
        // Duration keeps whatever JSON value arrives, untyped. If it is null or absent, it stays
        // null.
        6 -> _duration = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        7 -> _level = DifficultyLevel_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        8 -> _curriculum = CourseFieldsImpl_ResponseAdapter_Curriculum.obj(false).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // Only urlCourseLanding, duration and level may be missing. Any other absent key makes its !!
    // throw a NullPointerException.
    return CourseFields(
      courseId = _id!!,
      images = _images!!,
      title = _title!!,
      instructors = _instructors!!,
      rating = _rating!!,
      urlCourseLanding = _urlCourseLanding,
      duration = _duration,
      level = _level,
      curriculum = _curriculum!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseFields
  ) {
    // The key is "id" although the property is courseId, and both directions must keep that
    // mapping.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.courseId)
    writer.name("images")
    CourseFieldsImpl_ResponseAdapter_Images.obj(false).toJson(writer, customScalarAdapters,
        value.images)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("instructors")
    CourseFieldsImpl_ResponseAdapter_Instructor.obj(false).list().toJson(writer,
        customScalarAdapters, value.instructors)
    writer.name("rating")
    CourseFieldsImpl_ResponseAdapter_Rating.obj(false).toJson(writer, customScalarAdapters,
        value.rating)
    writer.name("urlCourseLanding")
    customScalarAdapters.responseAdapterFor<String>(URL.urlType).nullable().toJson(writer,
        customScalarAdapters, value.urlCourseLanding)
    writer.name("duration")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("level")
    DifficultyLevel_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.level)
    writer.name("curriculum")
    CourseFieldsImpl_ResponseAdapter_Curriculum.obj(false).toJson(writer, customScalarAdapters,
        value.curriculum)
  }
}
