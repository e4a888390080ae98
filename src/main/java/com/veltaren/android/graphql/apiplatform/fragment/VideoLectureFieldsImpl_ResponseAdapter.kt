/*
 * Converts between Apollo JSON streams and the VideoLectureFields data classes, using one adapter
 * object per nested type. The top-level VideoLectureFields adapter reads the scalar fields itself
 * and passes course to Course, which passes each instructors entry to Instructor, which passes
 * images to Images. Every nested adapter is wrapped in ObjectAdapter, which opens and closes the
 * JSON object around it, so each fromJson and toJson here works only on names and values inside an
 * object already begun. URL-typed fields use whatever adapter customScalarAdapters supplies for
 * URL.type.
 */
package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.type.URL

public object VideoLectureFieldsImpl_ResponseAdapter {
  /**
   * Adapter of the Images type
   */
  public object Images : Adapter<com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Images> {
    /**
     * Positions in this list are the indices that selectName returns, so the when branches in
     * fromJson must stay in the same order as this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("px50x50")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Images {
      var _px50x50: String? = null
      // Keys may arrive in any order, and each known key fills its slot. Any result other than a
      // listed index ends the loop. A missing px50x50 key leaves the value null, the same as an
      // explicit JSON null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _px50x50 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Images(
        px50x50 = _px50x50
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Images,
    ) {
      // The key is written even when the value is null, so the output always contains px50x50.
      writer.name("px50x50")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.px50x50)
    }
  }

  /**
   * Adapter of the Instructor type
   */
  public object Instructor : Adapter<com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Instructor> {
    /**
     * Indices 0, 1 and 2 map to name, url and images in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "url", "images")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Instructor {
      var _name: String? = null
      var _url: String? = null
      var _images: com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Images? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // url is a URL custom scalar. It is decoded by the adapter registered in
          // customScalarAdapters for URL.type and may be null.
          1 -> _url = NullableAdapter<String>(customScalarAdapters.responseAdapterFor<String>(URL.type)).fromJson(reader,
              customScalarAdapters)
          // The false flag makes ObjectAdapter read the nested object straight from the stream
          // without buffering it first.
          2 -> _images = ObjectAdapter(VideoLectureFieldsImpl_ResponseAdapter.Images, false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // name and images are required, and if either key never appeared, the !! throws a
      // NullPointerException. A missing url stays null. Example: {"name":"A","images":{}} yields
      // Instructor("A", null, Images(null)).
      return com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Instructor(
        name = _name!!,
        url = _url,
        images = _images!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Instructor,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("url")
      NullableAdapter<String>(customScalarAdapters.responseAdapterFor<String>(URL.type)).toJson(writer, customScalarAdapters,
          value.url)
      writer.name("images")
      ObjectAdapter(VideoLectureFieldsImpl_ResponseAdapter.Images, false).toJson(writer,
          customScalarAdapters, value.images)
    }
  }

  /**
   * Adapter of the Course type
   */
  public object Course : Adapter<com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Course> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "instructors")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Course {
      var _id: String? = null
      var _title: String? = null
      var _instructors: List<com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Instructor>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is an instructor object parsed by Instructor. An empty array gives
          // an empty list, which still passes the !! check below.
          2 -> _instructors =
              ListAdapter(ObjectAdapter(VideoLectureFieldsImpl_ResponseAdapter.Instructor,
              false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and instructors are all required, and the absence of any one of them makes !!
      // throw.
      return com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Course(
        id = _id!!,
        title = _title!!,
        instructors = _instructors!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Course,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("instructors")
      ListAdapter(ObjectAdapter(VideoLectureFieldsImpl_ResponseAdapter.Instructor,
          false)).toJson(writer, customScalarAdapters, value.instructors)
    }
  }

  /**
   * Adapter of the VideoLectureFields type
   */
  public object VideoLectureFields : Adapter<com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields> {
    /**
     * Index 3 (durationInSeconds) and index 4 (course) must match the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "thumbnail", "lectureTitle",
        "durationInSeconds", "course")

    public override
        fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields {
      var _id: String? = null
      var _thumbnail: String? = null
      var _lectureTitle: String? = null
      // This is typed Any because the value goes through AnyAdapter, so it can come back as a
      // number, string, map or list, depending on the JSON.
      var _durationInSeconds: Any? = null
      var _course: com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields.Course? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, adapters)
          1 -> _thumbnail = NullableAdapter<String>(adapters.responseAdapterFor<String>(URL.type)).fromJson(reader,
              adapters)
          2 -> _lectureTitle = StringAdapter.fromJson(reader, adapters)
          3 -> _durationInSeconds = AnyAdapter.fromJson(reader, adapters)
          // course may be JSON null. In that case NullableAdapter returns null instead of entering
          // Course.fromJson.
          4 -> _course =
              NullableAdapter(ObjectAdapter(VideoLectureFieldsImpl_ResponseAdapter.Course,
              false)).fromJson(reader, adapters)
          else -> break
        }
      }
      // Only thumbnail and course may be missing. id, lectureTitle and durationInSeconds are
      // forced with !!, so a response lacking any of them fails here instead of producing a
      // partial object.
      return com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields(
        id = _id!!,
        thumbnail = _thumbnail,
        lectureTitle = _lectureTitle!!,
        durationInSeconds = _durationInSeconds!!,
        course = _course
      )
    }

    /**
     * All five keys are written in RESPONSE_NAMES order, with null emitted for an absent thumbnail
     * or course, so the output has the same shape that fromJson accepts.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.veltaren.android.graphql.apiplatform.fragment.VideoLectureFields,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("thumbnail")
      NullableAdapter<String>(customScalarAdapters.responseAdapterFor<String>(URL.type)).toJson(writer, customScalarAdapters,
          value.thumbnail)
      writer.name("lectureTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.lectureTitle)
      writer.name("durationInSeconds")
      // The value goes back to AnyAdapter unchanged, so whatever shape fromJson produced is
      // written out again.
      AnyAdapter.toJson(writer, customScalarAdapters, value.durationInSeconds)
      writer.name("course")
      // A null course is written as JSON null. Otherwise Course writes id, title and the
      // instructors array inside a new object.
      NullableAdapter(ObjectAdapter(VideoLectureFieldsImpl_ResponseAdapter.Course,
          false)).toJson(writer, customScalarAdapters, value.course)
    }
  }
}
