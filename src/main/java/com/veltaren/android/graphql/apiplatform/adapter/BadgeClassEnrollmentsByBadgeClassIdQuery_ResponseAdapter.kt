package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.veltaren.android.graphql.apiplatform.BadgeClassEnrollmentsByBadgeClassIdQuery

/**
 * Reads and writes the response of BadgeClassEnrollmentsByBadgeClassIdQuery, one adapter per object of its selection.
 */
object BadgeClassEnrollmentsByBadgeClassIdQuery_ResponseAdapter {

    object Data : Adapter<BadgeClassEnrollmentsByBadgeClassIdQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("badgeClassEnrollmentsByBadgeClassId")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassEnrollmentsByBadgeClassIdQuery.Data {
            var _badgeClassEnrollmentsByBadgeClassId: List<BadgeClassEnrollmentsByBadgeClassIdQuery.BadgeClassEnrollmentsByBadgeClassId>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _badgeClassEnrollmentsByBadgeClassId = BadgeClassEnrollmentsByBadgeClassId.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_badgeClassEnrollmentsByBadgeClassId, "badgeClassEnrollmentsByBadgeClassId")
            return BadgeClassEnrollmentsByBadgeClassIdQuery.Data(
                badgeClassEnrollmentsByBadgeClassId = _badgeClassEnrollmentsByBadgeClassId!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassEnrollmentsByBadgeClassIdQuery.Data) {
            writer.name("badgeClassEnrollmentsByBadgeClassId")
            BadgeClassEnrollmentsByBadgeClassId.obj(false).list().toJson(writer, customScalarAdapters, value.badgeClassEnrollmentsByBadgeClassId)
        }
    }

    object BadgeClassEnrollmentsByBadgeClassId : Adapter<BadgeClassEnrollmentsByBadgeClassIdQuery.BadgeClassEnrollmentsByBadgeClassId> {
        val RESPONSE_NAMES: List<String> = listOf("learningProduct", "completionPercentage")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassEnrollmentsByBadgeClassIdQuery.BadgeClassEnrollmentsByBadgeClassId {
            var _learningProduct: BadgeClassEnrollmentsByBadgeClassIdQuery.LearningProduct? = null
            var _completionPercentage: Any? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _learningProduct = LearningProduct.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> _completionPercentage = AnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_learningProduct, "learningProduct")
            checkFieldNotMissing(_completionPercentage, "completionPercentage")
            return BadgeClassEnrollmentsByBadgeClassIdQuery.BadgeClassEnrollmentsByBadgeClassId(
                learningProduct = _learningProduct!!,
                completionPercentage = _completionPercentage!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassEnrollmentsByBadgeClassIdQuery.BadgeClassEnrollmentsByBadgeClassId) {
            writer.name("learningProduct")
            LearningProduct.obj(true).toJson(writer, customScalarAdapters, value.learningProduct)
            writer.name("completionPercentage")
            AnyAdapter.toJson(writer, customScalarAdapters, value.completionPercentage)
        }
    }

    object LearningProduct : Adapter<BadgeClassEnrollmentsByBadgeClassIdQuery.LearningProduct> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassEnrollmentsByBadgeClassIdQuery.LearningProduct {
            var ___typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            var _onCourse: BadgeClassEnrollmentsByBadgeClassIdQuery.OnCourse? = null
            if (possibleTypes("Course").evaluate(customScalarAdapters.adapterContext.variables(), ___typename!!)) {
                reader.rewind()
                _onCourse = OnCourse.fromJson(reader, customScalarAdapters)
            }

            var _onLearningPath: BadgeClassEnrollmentsByBadgeClassIdQuery.OnLearningPath? = null
            if (possibleTypes("LearningPath").evaluate(customScalarAdapters.adapterContext.variables(), ___typename!!)) {
                reader.rewind()
                _onLearningPath = OnLearningPath.fromJson(reader, customScalarAdapters)
            }

            checkFieldNotMissing(___typename, "__typename")
            return BadgeClassEnrollmentsByBadgeClassIdQuery.LearningProduct(
                __typename = ___typename!!,
                onCourse = _onCourse,
                onLearningPath = _onLearningPath
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassEnrollmentsByBadgeClassIdQuery.LearningProduct) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onCourse?.let { OnCourse.toJson(writer, customScalarAdapters, it) }
            value.onLearningPath?.let { OnLearningPath.toJson(writer, customScalarAdapters, it) }
        }
    }

    object OnCourse : Adapter<BadgeClassEnrollmentsByBadgeClassIdQuery.OnCourse> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "images", "instructors")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassEnrollmentsByBadgeClassIdQuery.OnCourse {
            var _id: String? = null
            var _title: String? = null
            var _images: BadgeClassEnrollmentsByBadgeClassIdQuery.Images? = null
            var _instructors: List<BadgeClassEnrollmentsByBadgeClassIdQuery.Instructor?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _images = Images.obj(false).fromJson(reader, customScalarAdapters)
                    3 -> _instructors = Instructor.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            checkFieldNotMissing(_title, "title")
            checkFieldNotMissing(_images, "images")
            checkFieldNotMissing(_instructors, "instructors")
            return BadgeClassEnrollmentsByBadgeClassIdQuery.OnCourse(
                id = _id!!,
                title = _title!!,
                images = _images!!,
                instructors = _instructors!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassEnrollmentsByBadgeClassIdQuery.OnCourse) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("images")
            Images.obj(false).toJson(writer, customScalarAdapters, value.images)
            writer.name("instructors")
            Instructor.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.instructors)
        }
    }

    object OnLearningPath : Adapter<BadgeClassEnrollmentsByBadgeClassIdQuery.OnLearningPath> {
        val RESPONSE_NAMES: List<String> = listOf("id", "learningPathTitle", "description", "itemCount")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassEnrollmentsByBadgeClassIdQuery.OnLearningPath {
            var _id: String? = null
            var _learningPathTitle: String? = null
            var _description: Any? = null
            var _itemCount: Int? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _learningPathTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _description = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _itemCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            checkFieldNotMissing(_learningPathTitle, "learningPathTitle")
            checkFieldNotMissing(_itemCount, "itemCount")
            return BadgeClassEnrollmentsByBadgeClassIdQuery.OnLearningPath(
                id = _id!!,
                learningPathTitle = _learningPathTitle!!,
                description = _description,
                itemCount = _itemCount!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassEnrollmentsByBadgeClassIdQuery.OnLearningPath) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("learningPathTitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.learningPathTitle)
            writer.name("description")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("itemCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.itemCount)
        }
    }

    object Images : Adapter<BadgeClassEnrollmentsByBadgeClassIdQuery.Images> {
        val RESPONSE_NAMES: List<String> = listOf("px100x100")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassEnrollmentsByBadgeClassIdQuery.Images {
            var _px100x100: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _px100x100 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return BadgeClassEnrollmentsByBadgeClassIdQuery.Images(
                px100x100 = _px100x100
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassEnrollmentsByBadgeClassIdQuery.Images) {
            writer.name("px100x100")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.px100x100)
        }
    }

    object Instructor : Adapter<BadgeClassEnrollmentsByBadgeClassIdQuery.Instructor> {
        val RESPONSE_NAMES: List<String> = listOf("name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassEnrollmentsByBadgeClassIdQuery.Instructor {
            var _name: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_name, "name")
            return BadgeClassEnrollmentsByBadgeClassIdQuery.Instructor(
                name = _name!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassEnrollmentsByBadgeClassIdQuery.Instructor) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
}
