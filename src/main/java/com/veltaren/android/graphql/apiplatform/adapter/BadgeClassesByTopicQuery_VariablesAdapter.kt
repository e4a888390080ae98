package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.BadgeClassesByTopicQuery

/**
 * Writes the variables of BadgeClassesByTopicQuery.
 */
object BadgeClassesByTopicQuery_VariablesAdapter : Adapter<BadgeClassesByTopicQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByTopicQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByTopicQuery) {
        writer.name("topicId")
        StringAdapter.toJson(writer, customScalarAdapters, value.topicId)
    }
}
