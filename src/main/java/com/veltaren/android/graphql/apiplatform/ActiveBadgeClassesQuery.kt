/*
 * Describes the activeBadgeClasses GraphQL query to the Apollo runtime: id, document and name
 * identify the operation, adapter() parses the JSON reply into Data through the generated response
 * adapter, and the nested data classes mirror the fields the document selects.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.ActiveBadgeClassesQuery_ResponseAdapter

class ActiveBadgeClassesQuery :
    Query<ActiveBadgeClassesQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "a3567d76d1612d77dd948b5d4e1e9902981f26baf9390c52c1cf1bf361691d53"
        const val OPERATION_NAME: String = "activeBadgeClasses"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = "query activeBadgeClasses { badgeClassesActive { id name image { id } issuer { name } topic { id } } }"

    override fun name(): String = OPERATION_NAME

    /**
     * The operation's root field, on the schema's Query type. Its selections are not listed: no
     * normalized cache reads them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * Passing false asks for an unbuffered object adapter over the generated Data adapter.
     */
    override fun adapter(): ObjectAdapter<Data> = ActiveBadgeClassesQuery_ResponseAdapter.Data.obj(false)

    /**
     * Left empty because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    /**
     * With no fields, any two instances are equal and share one hash, so callers can treat every
     * instance as the same query.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        val badgeClassesActive: List<BadgeClassesActive>
    ) : Query.Data

    data class BadgeClassesActive(
        val id: String,
        val name: String,
        val image: Image,
        val issuer: Issuer,
        val topic: Topic?
    )

    data class Image(
        val id: String
    )

    data class Issuer(
        val name: String
    )

    data class Topic(
        val id: String
    )
}
