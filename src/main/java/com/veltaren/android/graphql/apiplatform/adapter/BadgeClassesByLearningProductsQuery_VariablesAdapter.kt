package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.BadgeClassesByLearningProductsQuery
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningProductInput_InputAdapter

/**
 * Writes the variables of BadgeClassesByLearningProductsQuery.
 */
object BadgeClassesByLearningProductsQuery_VariablesAdapter : Adapter<BadgeClassesByLearningProductsQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeClassesByLearningProductsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeClassesByLearningProductsQuery) {
        writer.name("learningProducts")
        LearningProductInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.learningProducts)
    }
}
