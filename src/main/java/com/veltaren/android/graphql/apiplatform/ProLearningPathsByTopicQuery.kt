/*
 * Describes one GraphQL query that fetches the learning paths for a topic ID, each with its id,
 * title, description, item count and enrollment count. The client reads the operation's id, text
 * and name from the companion constants. It writes topicId through the variables adapter and turns
 * the response into Data through the response adapter.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.ProLearningPathsByTopicQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.ProLearningPathsByTopicQuery_VariablesAdapter

class ProLearningPathsByTopicQuery(
    val topicId: String,
) : Query<ProLearningPathsByTopicQuery.Data> {
    companion object {
        const val OPERATION_ID = "cda0081c62cb0ce342fc99f7366b109506712117f74a72c5ad1de042ffde234a"
        const val OPERATION_DOCUMENT: String = "query proLearningPathsByTopic(\$topicId: ID!) { proLearningPathsByTopic(topicId: \$topicId) { id title description itemCount numberOfEnrollments } }"
        const val OPERATION_NAME: String = "proLearningPathsByTopic"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The operation's root field, on the schema's Query type. Its selections are not listed: no
     * normalized cache reads them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * The false argument asks obj not to buffer the JSON before the generated response adapter
     * reads it into Data.
     */
    override fun adapter(): ObjectAdapter<Data> = ProLearningPathsByTopicQuery_ResponseAdapter.Data.obj(false)

    /**
     * Writes the variables object, here only topicId, by handing this whole query to the variables
     * adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProLearningPathsByTopicQuery_VariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this@ProLearningPathsByTopicQuery,
        )
    }

    /**
     * The list type is non-null, so a topic with no learning paths can only be held as an empty
     * list.
     */
    data class Data(
        val proLearningPathsByTopic: List<ProLearningPathsByTopic>,
    ) : Query.Data

    data class ProLearningPathsByTopic(
        val id: String,
        val title: String,
        val description: Any?,
        val itemCount: Int,
        val numberOfEnrollments: Int,
    )
}
