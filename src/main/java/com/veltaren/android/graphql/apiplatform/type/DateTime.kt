/*
 * Declares the GraphQL DateTime scalar for Apollo; Kotlin values are typed as Any.
 */
package com.veltaren.android.graphql.apiplatform.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
  }
}
