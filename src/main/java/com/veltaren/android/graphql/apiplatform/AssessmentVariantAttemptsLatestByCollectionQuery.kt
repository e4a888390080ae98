/*
 * Describes the AssessmentVariantAttemptsLatestByCollection query, which takes one collection id,
 * to the Apollo runtime: serializeVariables writes collectionId through the variables adapter,
 * adapter() turns the JSON reply into Data, and the nested classes follow the document's selection
 * from attempt to variant, assessment and assignment.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.AssessmentVariantAttemptsLatestByCollectionQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.AssessmentVariantAttemptsLatestByCollectionQuery_VariablesAdapter

/**
 * As a data class with collectionId as its only property, two queries are equal and hash alike
 * only when their collection ids match.
 */
data class AssessmentVariantAttemptsLatestByCollectionQuery(
    val collectionId: String
) : Query<AssessmentVariantAttemptsLatestByCollectionQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "6bc3273ae779b6b6ae9de482418d8f7cf4a5d99cd07e746e28d8600e16282d3d"
        const val OPERATION_NAME: String = "AssessmentVariantAttemptsLatestByCollection"
    }

    override fun id(): String = OPERATION_ID

    /**
     * ${"$"} yields a literal dollar sign, since a bare $ would start a Kotlin string template;
     * the document declares collectionId as a non-null ID.
     */
    override fun document(): String = "query AssessmentVariantAttemptsLatestByCollection(${"$"}collectionId: ID!) { assessmentVariantAttemptsLatestByCollection(collectionId: ${"$"}collectionId) { id isCompleted lastInteraction evaluation { score percentile } variant { id assessment { id title isBeta urlLanding assignment { id dueDate } } } } }"

    override fun name(): String = OPERATION_NAME

    /**
     * The operation's root field, on the schema's Query type. Its selections are not listed: no
     * normalized cache reads them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = AssessmentVariantAttemptsLatestByCollectionQuery_ResponseAdapter.Data.obj(false)

    /**
     * Hands this query to the generated variables adapter, which writes collectionId.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = AssessmentVariantAttemptsLatestByCollectionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(
        val assessmentVariantAttemptsLatestByCollection: List<AssessmentVariantAttemptsLatestByCollection>
    ) : Query.Data

    data class AssessmentVariantAttemptsLatestByCollection(
        val id: String,
        val isCompleted: Boolean,
        val lastInteraction: String,
        val evaluation: Evaluation?,
        val variant: Variant
    )

    data class Evaluation(
        val score: Double,
        val percentile: Int
    )

    data class Variant(
        val id: String,
        val assessment: Assessment
    )

    data class Assessment(
        val id: String,
        val title: String,
        val isBeta: Boolean,
        val urlLanding: String,
        val assignment: Assignment?
    )

    data class Assignment(
        val id: String,
        val dueDate: String?
    )
}
