/*
 * Describes a paged badge-class search query. It sends a search string, optional issuer and
 * certification-area ID filters, a page and a page size. It receives the matching items with their
 * image, issuer and topic, plus the current page and the page count. Constructor values are
 * written by the variables adapter, and the response adapter parses the reply into the nested
 * Data, BadgeClassSearch and Item classes. In the document, the two filter variables sit together
 * in one filters input object, and size is passed as pageSize.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.adapter.SearchBadgeClassesQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.SearchBadgeClassesQuery_VariablesAdapter

class SearchBadgeClassesQuery(
    val query: String,
    val issuerIds: Optional<List<String>?> = Optional.Absent,
    val certificationAreaIds: Optional<List<String>?> = Optional.Absent,
    val page: Optional<Any?> = Optional.Absent,
    val size: Any,
) : Query<SearchBadgeClassesQuery.Data> {
    companion object {
        const val OPERATION_ID = "a8c9badf7806b47e03e59630243bdc96a11ea9c503c13aaf16934c9137ebd24b"
        const val OPERATION_DOCUMENT: String = "query searchBadgeClasses(\$query: String!, \$issuerIds: [ID!], \$certificationAreaIds: [ID!], \$page: NonNegativeInt! = 0 , \$size: MaxResultsPerPage!) { badgeClassSearch(query: \$query, filters: { issuerIds: \$issuerIds certificationAreaIds: \$certificationAreaIds } , page: \$page, pageSize: \$size) { items { id name image { id } issuer { id name } topic { id } } page pageCount } }"
        const val OPERATION_NAME: String = "searchBadgeClasses"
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

    override fun adapter(): ObjectAdapter<Data> = SearchBadgeClassesQuery_ResponseAdapter.Data.obj(false)

    /**
     * Writes query, size and any Present optional variables by handing this whole query to the
     * variables adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SearchBadgeClassesQuery_VariablesAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = this@SearchBadgeClassesQuery,
        )
    }

    /**
     * badgeClassSearch is nullable, so a null field in the response yields Data holding null
     * rather than an empty search result.
     */
    data class Data(
        val badgeClassSearch: BadgeClassSearch?,
    ) : Query.Data

    data class BadgeClassSearch(
        val items: List<Item>,
        val page: Int,
        val pageCount: Int,
    )

    /**
     * Every item carries an image and an issuer, but topic may be null.
     */
    data class Item(
        val id: String,
        val name: String,
        val image: Image,
        val issuer: Issuer,
        val topic: Topic?,
    )

    data class Image(
        val id: String,
    )

    data class Issuer(
        val id: String,
        val name: String,
    )

    data class Topic(
        val id: String,
    )
}
