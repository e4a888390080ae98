/*
 * Describes a GraphQL query with no variables that fetches a list of topic interests, each with an
 * id, a name and a url. The Apollo client reads DOCUMENT, OPERATION_NAME and OPERATION_ID through
 * the three accessor methods. It then parses the reply through the generated response adapter into
 * Data.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.GetTopicInterestsQuery_ResponseAdapter

class GetTopicInterestsQuery : Query<GetTopicInterestsQuery.Data> {
    override fun document() = DOCUMENT

    override fun name() = OPERATION_NAME

    override fun id() = OPERATION_ID

    /**
     * The query has no variables, so every instance describes the same request and equality
     * depends only on the class. hashCode also follows the class, so it stays consistent with
     * equals.
     */
    override fun equals(other: Any?) = other != null && other::class == this::class

    override fun hashCode() = this::class.hashCode()

    /**
     * Left empty because DOCUMENT declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    /**
     * The operation's root field, on the schema's Query type. Its selections are not listed: no
     * normalized cache reads them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun adapter(): ObjectAdapter<Data> = GetTopicInterestsQuery_ResponseAdapter.Data.obj(false)

    data class Data(val topicInterests: List<TopicInterest>) : Query.Data

    data class TopicInterest(val id: String, val name: String, val url: String)

    companion object {
        const val OPERATION_ID = "78457561d065d85c55721470d6a7d26b5d87d5c33b04eda47bbae1ccfcbb0ae2"

        const val OPERATION_NAME: String = "GetTopicInterests"

        val DOCUMENT: String
            get() = "query GetTopicInterests { topicInterests { id name url } }"
    }
}
