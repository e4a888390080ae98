package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.AssessmentVariantAttemptsLatestByCollectionQuery

/**
 * Reads and writes the response of AssessmentVariantAttemptsLatestByCollectionQuery, one adapter per object of its selection.
 */
object AssessmentVariantAttemptsLatestByCollectionQuery_ResponseAdapter {

    object Data : Adapter<AssessmentVariantAttemptsLatestByCollectionQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("assessmentVariantAttemptsLatestByCollection")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssessmentVariantAttemptsLatestByCollectionQuery.Data {
            var _assessmentVariantAttemptsLatestByCollection: List<AssessmentVariantAttemptsLatestByCollectionQuery.AssessmentVariantAttemptsLatestByCollection>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _assessmentVariantAttemptsLatestByCollection = AssessmentVariantAttemptsLatestByCollection.obj(false).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_assessmentVariantAttemptsLatestByCollection, "assessmentVariantAttemptsLatestByCollection")
            return AssessmentVariantAttemptsLatestByCollectionQuery.Data(
                assessmentVariantAttemptsLatestByCollection = _assessmentVariantAttemptsLatestByCollection!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssessmentVariantAttemptsLatestByCollectionQuery.Data) {
            writer.name("assessmentVariantAttemptsLatestByCollection")
            AssessmentVariantAttemptsLatestByCollection.obj(false).list().toJson(writer, customScalarAdapters, value.assessmentVariantAttemptsLatestByCollection)
        }
    }

    object AssessmentVariantAttemptsLatestByCollection : Adapter<AssessmentVariantAttemptsLatestByCollectionQuery.AssessmentVariantAttemptsLatestByCollection> {
        val RESPONSE_NAMES: List<String> = listOf("id", "isCompleted", "lastInteraction", "evaluation", "variant")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssessmentVariantAttemptsLatestByCollectionQuery.AssessmentVariantAttemptsLatestByCollection {
            var _id: String? = null
            var _isCompleted: Boolean? = null
            var _lastInteraction: String? = null
            var _evaluation: AssessmentVariantAttemptsLatestByCollectionQuery.Evaluation? = null
            var _variant: AssessmentVariantAttemptsLatestByCollectionQuery.Variant? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isCompleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _lastInteraction = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _evaluation = Evaluation.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    4 -> _variant = Variant.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            checkFieldNotMissing(_isCompleted, "isCompleted")
            checkFieldNotMissing(_lastInteraction, "lastInteraction")
            checkFieldNotMissing(_variant, "variant")
            return AssessmentVariantAttemptsLatestByCollectionQuery.AssessmentVariantAttemptsLatestByCollection(
                id = _id!!,
                isCompleted = _isCompleted!!,
                lastInteraction = _lastInteraction!!,
                evaluation = _evaluation,
                variant = _variant!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssessmentVariantAttemptsLatestByCollectionQuery.AssessmentVariantAttemptsLatestByCollection) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("isCompleted")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)
            writer.name("lastInteraction")
            StringAdapter.toJson(writer, customScalarAdapters, value.lastInteraction)
            writer.name("evaluation")
            Evaluation.obj(false).nullable().toJson(writer, customScalarAdapters, value.evaluation)
            writer.name("variant")
            Variant.obj(false).toJson(writer, customScalarAdapters, value.variant)
        }
    }

    object Evaluation : Adapter<AssessmentVariantAttemptsLatestByCollectionQuery.Evaluation> {
        val RESPONSE_NAMES: List<String> = listOf("score", "percentile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssessmentVariantAttemptsLatestByCollectionQuery.Evaluation {
            var _score: Double? = null
            var _percentile: Int? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _score = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _percentile = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_score, "score")
            checkFieldNotMissing(_percentile, "percentile")
            return AssessmentVariantAttemptsLatestByCollectionQuery.Evaluation(
                score = _score!!,
                percentile = _percentile!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssessmentVariantAttemptsLatestByCollectionQuery.Evaluation) {
            writer.name("score")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.score)
            writer.name("percentile")
            IntAdapter.toJson(writer, customScalarAdapters, value.percentile)
        }
    }

    object Variant : Adapter<AssessmentVariantAttemptsLatestByCollectionQuery.Variant> {
        val RESPONSE_NAMES: List<String> = listOf("id", "assessment")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssessmentVariantAttemptsLatestByCollectionQuery.Variant {
            var _id: String? = null
            var _assessment: AssessmentVariantAttemptsLatestByCollectionQuery.Assessment? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _assessment = Assessment.obj(false).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            checkFieldNotMissing(_assessment, "assessment")
            return AssessmentVariantAttemptsLatestByCollectionQuery.Variant(
                id = _id!!,
                assessment = _assessment!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssessmentVariantAttemptsLatestByCollectionQuery.Variant) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("assessment")
            Assessment.obj(false).toJson(writer, customScalarAdapters, value.assessment)
        }
    }

    object Assessment : Adapter<AssessmentVariantAttemptsLatestByCollectionQuery.Assessment> {
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "isBeta", "urlLanding", "assignment")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssessmentVariantAttemptsLatestByCollectionQuery.Assessment {
            var _id: String? = null
            var _title: String? = null
            var _isBeta: Boolean? = null
            var _urlLanding: String? = null
            var _assignment: AssessmentVariantAttemptsLatestByCollectionQuery.Assignment? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _isBeta = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _urlLanding = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _assignment = Assignment.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            checkFieldNotMissing(_title, "title")
            checkFieldNotMissing(_isBeta, "isBeta")
            checkFieldNotMissing(_urlLanding, "urlLanding")
            return AssessmentVariantAttemptsLatestByCollectionQuery.Assessment(
                id = _id!!,
                title = _title!!,
                isBeta = _isBeta!!,
                urlLanding = _urlLanding!!,
                assignment = _assignment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssessmentVariantAttemptsLatestByCollectionQuery.Assessment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("isBeta")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isBeta)
            writer.name("urlLanding")
            StringAdapter.toJson(writer, customScalarAdapters, value.urlLanding)
            writer.name("assignment")
            Assignment.obj(false).nullable().toJson(writer, customScalarAdapters, value.assignment)
        }
    }

    object Assignment : Adapter<AssessmentVariantAttemptsLatestByCollectionQuery.Assignment> {
        val RESPONSE_NAMES: List<String> = listOf("id", "dueDate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssessmentVariantAttemptsLatestByCollectionQuery.Assignment {
            var _id: String? = null
            var _dueDate: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _dueDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            checkFieldNotMissing(_id, "id")
            return AssessmentVariantAttemptsLatestByCollectionQuery.Assignment(
                id = _id!!,
                dueDate = _dueDate
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssessmentVariantAttemptsLatestByCollectionQuery.Assignment) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("dueDate")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.dueDate)
        }
    }
}
