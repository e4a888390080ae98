/*
 * Maps the GraphQL ID scalar onto kotlin.String, so Apollo hands IDs over as plain strings.
 */
package com.veltaren.android.graphql.type

import com.apollographql.apollo.api.ScalarType

// custom scalar types mapping
enum class CustomType : ScalarType {
    ID {
        override fun className(): String = "kotlin.String"
        override fun typeName(): String = "ID"
    }
}
