package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.AssessmentVariantAttemptsLatestByCollectionQuery

/**
 * Writes the variables of AssessmentVariantAttemptsLatestByCollectionQuery.
 */
object AssessmentVariantAttemptsLatestByCollectionQuery_VariablesAdapter : Adapter<AssessmentVariantAttemptsLatestByCollectionQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssessmentVariantAttemptsLatestByCollectionQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssessmentVariantAttemptsLatestByCollectionQuery) {
        writer.name("collectionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.collectionId)
    }
}
