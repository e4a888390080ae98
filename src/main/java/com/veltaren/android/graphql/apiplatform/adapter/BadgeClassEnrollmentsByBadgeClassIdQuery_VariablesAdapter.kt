package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.BadgeClassEnrollmentsByBadgeClassIdQuery

/**
 * Writes the variables of BadgeClassEnrollmentsByBadgeClassIdQuery.
 */
object BadgeClassEnrollmentsByBadgeClassIdQuery_VariablesAdapter : Adapter<BadgeClassEnrollmentsByBadgeClassIdQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassEnrollmentsByBadgeClassIdQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassEnrollmentsByBadgeClassIdQuery) {
        writer.name("badgeClassId")
        StringAdapter.toJson(writer, customScalarAdapters, value.badgeClassId)
    }
}
