package com.veltaren.android.graphql.apiplatform.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.veltaren.android.graphql.apiplatform.type.DifficultyLevel
import com.veltaren.android.graphql.apiplatform.type.URL
import com.veltaren.android.graphql.apiplatform.type.adapter.DifficultyLevel_ResponseAdapter

object CourseFieldsImpl_ResponseAdapter {

    /**
     * Maps a course object to CourseFields and back. fromJson accepts keys in any order, while toJson
     * always writes them in one fixed order.
     */
    object CourseFields : Adapter<com.veltaren.android.graphql.apiplatform.fragment.CourseFields> {
      /**
       * Order matters: selectName returns an index into this list, and each branch of the when below
       * depends on that index.
       */
      public val RESPONSE_NAMES: List<String> = listOf("id", "images", "title", "instructors",
          "rating", "urlCourseLanding", "duration", "level", "curriculum")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.veltaren.android.graphql.apiplatform.fragment.CourseFields {
        var _id: String? = null
        var _images: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Images? = null
        var _title: String? = null
        var _instructors: List<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Instructor>? = null
        var _rating: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Rating? = null
        var _urlCourseLanding: String? = null
        var _duration: Any? = null
        var _level: DifficultyLevel? = null
        var _curriculum: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Curriculum? = null
        loop@ while (true) {
          // Any result other than 0..8 ends the loop, so the object is read until selectName stops
          // matching a listed name.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _images = Images.obj(false).fromJson(reader,
                customScalarAdapters)
            2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> _instructors = Instructor.obj(false).list().fromJson(
                reader, customScalarAdapters)
            4 -> _rating = Rating.obj(false).fromJson(reader,
                customScalarAdapters)
            // URL is a custom scalar, so its adapter comes from customScalarAdapters rather than a
            // fixed one.
            5 -> _urlCourseLanding = customScalarAdapters.responseAdapterFor<String>(URL.type)
                .nullable().fromJson(reader, customScalarAdapters)
            // Duration keeps whatever JSON value arrives, untyped. If it is null or absent, it stays
            // null.
            6 -> _duration = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
            7 -> _level = DifficultyLevel_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
            8 -> _curriculum = Curriculum.obj(false).fromJson(reader,
                customScalarAdapters)
            else -> break@loop
          }
        }
        // Only urlCourseLanding, duration and level may be missing. Any other absent key makes its !!
        // throw a NullPointerException.
        return com.veltaren.android.graphql.apiplatform.fragment.CourseFields(
          id = _id!!,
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
        value: com.veltaren.android.graphql.apiplatform.fragment.CourseFields
      ) {
        // The key is "id" although the property is courseId, and both directions must keep that
        // mapping.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("images")
        Images.obj(false).toJson(writer, customScalarAdapters,
            value.images)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("instructors")
        Instructor.obj(false).list().toJson(writer,
            customScalarAdapters, value.instructors)
        writer.name("rating")
        Rating.obj(false).toJson(writer, customScalarAdapters,
            value.rating)
        writer.name("urlCourseLanding")
        customScalarAdapters.responseAdapterFor<String>(URL.type).nullable().toJson(writer,
            customScalarAdapters, value.urlCourseLanding)
        writer.name("duration")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("level")
        DifficultyLevel_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.level)
        writer.name("curriculum")
        Curriculum.obj(false).toJson(writer, customScalarAdapters,
            value.curriculum)
      }
    }

    /**
     * Wraps a single required sections list.
     */
    object Curriculum : Adapter<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Curriculum> {
      public val RESPONSE_NAMES: List<String> = listOf("sections")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Curriculum {
        var _sections: List<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Section>? = null
        loop@ while (true) {
          // Index 0 is "sections", and any other result ends the loop.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _sections = Section.obj(false).list().fromJson(reader,
                customScalarAdapters)
            else -> break@loop
          }
        }
        // A missing sections key throws a NullPointerException here. An empty array is accepted and
        // yields no sections.
        return com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Curriculum(
          sections = _sections!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Curriculum
      ) {
        writer.name("sections")
        Section.obj(false).list().toJson(writer,
            customScalarAdapters, value.sections)
      }
    }

    object Images : Adapter<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Images> {
      /**
       * The when branches below are tied to these indexes, so reorder the list and the branches
       * together.
       */
      public val RESPONSE_NAMES: List<String> = listOf("px50x50", "px75x75", "px240x135", "px480x270")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Images {
        var _px50x50: String? = null
        var _px75x75: String? = null
        var _px240x135: String? = null
        var _px480x270: String? = null
        // Every key is optional. A key absent from the object leaves its value null, and an explicit
        // JSON null does the same.
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _px50x50 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _px75x75 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> _px240x135 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> _px480x270 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Images(
          px50x50 = _px50x50,
          px75x75 = _px75x75,
          px240x135 = _px240x135,
          px480x270 = _px480x270
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Images
      ) {
        // All four keys are always written, with JSON null for missing values, so a round trip turns
        // absent keys into explicit nulls.
        writer.name("px50x50")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.px50x50)
        writer.name("px75x75")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.px75x75)
        writer.name("px240x135")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.px240x135)
        writer.name("px480x270")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.px480x270)
      }
    }

    /**
     * Reads and writes one instructor that carries only a name.
     */
    object Instructor : Adapter<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Instructor> {
      public val RESPONSE_NAMES: List<String> = listOf("name")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Instructor {
        var _name: String? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Name is required. If the key never appears, !! throws a NullPointerException rather than
        // returning a partial instructor.
        return com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Instructor(
          name = _name!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Instructor
      ) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
      }
    }

    /**
     * This adapter must be read through obj(true), as Section does, because the rewind below needs a
     * buffered reader.
     */
    object Item : Adapter<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Item> {
      public val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Item {
        var _typename: String? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Without __typename the item cannot be matched to a lecture type, so reading fails here with
        // an IllegalStateException.
        check(_typename != null) { "__typename was not found" }
        val __typename = _typename

        var onLecture: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.OnLecture? = null

        // Only these eight lecture types fill onLecture. Any other typename leaves it null.
        if (possibleTypes("VideoLecture", "VideoMashupLecture",
            "ArticleLecture", "PresentationLecture", "EBookLecture", "AudioLecture", "FileLecture",
            "ExternalLecture").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
            customScalarAdapters.adapterContext, null)) {
          // The inline fragment reads the same object again from its start.
          reader.rewind()
          onLecture = OnLecture.fromJson(reader, customScalarAdapters)
        }

        return com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Item(
          __typename = __typename,
          onLecture = onLecture
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Item
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The lecture fields are written into the same object, not under a nested key.
        val _onLecture = value.onLecture
        if (_onLecture != null) {
           OnLecture.toJson(writer, customScalarAdapters, _onLecture)
        }
      }
    }

    /**
     * Reads the same JSON object as Item after the rewind, so it sees the same __typename.
     */
    object OnLecture : Adapter<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.OnLecture> {
      public val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.veltaren.android.graphql.apiplatform.fragment.CourseFields.OnLecture {
        var _typename: String? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // A missing __typename would throw a NullPointerException here. When this adapter is called
        // from Item, that key has already been checked.
        return com.veltaren.android.graphql.apiplatform.fragment.CourseFields.OnLecture(
          __typename = _typename!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.OnLecture
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

    object Rating : Adapter<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Rating> {
      public val RESPONSE_NAMES: List<String> = listOf("average", "count")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Rating {
        // Average is kept as any JSON value, so callers must handle whatever value type the reader
        // produced.
        var _average: Any? = null
        var _count: Int? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _average = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
            1 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // Count is required and read as an Int. Average may be absent or null, in which case it stays
        // null.
        return com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Rating(
          average = _average,
          count = _count!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Rating
      ) {
        writer.name("average")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.average)
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
      }
    }

    object Section : Adapter<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Section> {
      public val RESPONSE_NAMES: List<String> = listOf("items")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Section {
        var _items: List<com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Item>? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers each item so that Item can rewind and read it twice for the lecture
            // fragment. With obj(false), that rewind would not work.
            0 -> _items = Item.obj(true).list().fromJson(reader,
                customScalarAdapters)
            else -> break@loop
          }
        }
        // A missing items key throws a NullPointerException here. An empty array gives an empty list.
        return com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Section(
          items = _items!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.veltaren.android.graphql.apiplatform.fragment.CourseFields.Section
      ) {
        writer.name("items")
        Item.obj(true).list().toJson(writer,
            customScalarAdapters, value.items)
      }
    }
}
