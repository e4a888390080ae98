/*
 * Defines a GraphQL query with no variables that fetches the userOccupationInfo field, plus the
 * typed result it decodes into. The Apollo runtime takes the operation name, id and document from
 * the constants below and parses the response through the generated response adapter into Data.
 * Data holds a single UserOccupationInfo, whose group, canonical and raw entries each carry an id
 * and a name.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.UserOccupationInfoQuery_ResponseAdapter

class UserOccupationInfoQuery : Query<UserOccupationInfoQuery.Data> {
    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The operation's root field, on the schema's Query type. Its selections are not listed: no
     * normalized cache reads them.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * The obj wrapper makes the Data adapter read and write the enclosing JSON object as well as
     * its fields.
     */
    override fun adapter(): ObjectAdapter<Data> = UserOccupationInfoQuery_ResponseAdapter.Data.obj(false)

    /**
     * The document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    /**
     * Equality depends on the class alone: with no variables, any two instances describe the same
     * request.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    /**
     * Agrees with equals, so every instance gets the same hash.
     */
    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "ee868a513196dd97cb94d9bc6133fc9c1b0506a8539de0041f7774e22664d378"

        const val OPERATION_DOCUMENT: String =
            "query UserOccupationInfo { userOccupationInfo { group { id name } canonical { id name } raw { id name } isManager } }"

        const val OPERATION_NAME: String = "UserOccupationInfo"
    }

    data class Group(
        val id: String,
        val name: String
    )

    data class Canonical(
        val id: String,
        val name: String
    )

    data class Raw(
        val id: String,
        val name: String
    )

    /**
     * All four fields are nullable, so the response may give null for any of them. Data itself
     * requires a non-null userOccupationInfo.
     */
    data class UserOccupationInfo(
        val group: Group?,
        val canonical: Canonical?,
        val raw: Raw?,
        val isManager: Boolean?
    )

    data class Data(
        val userOccupationInfo: UserOccupationInfo
    ) : Query.Data
}
