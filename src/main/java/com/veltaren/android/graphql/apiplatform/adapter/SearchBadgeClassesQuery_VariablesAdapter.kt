/*
 * Writes the search query's variables as JSON fields, and reading them back always throws. query
 * and size are always written. issuerIds, certificationAreaIds and page are written only when they
 * are Optional.Present.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.SearchBadgeClassesQuery

object SearchBadgeClassesQuery_VariablesAdapter : Adapter<SearchBadgeClassesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBadgeClassesQuery {
    // This adapter only serializes variables, so decoding is rejected unconditionally.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchBadgeClassesQuery) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    // An Absent value leaves the key out of the JSON entirely. Present(null) still writes the key,
    // with a null value, through the nullable wrapper.
    if (value.issuerIds is Optional.Present) {
      writer.name("issuerIds")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.issuerIds)
    }
    if (value.certificationAreaIds is Optional.Present) {
      writer.name("certificationAreaIds")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.certificationAreaIds)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      // NullableAnyAdapter writes the wrapped page value in whatever JSON form its runtime type
      // takes, including null.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    writer.name("size")
    // size is written without any Optional check, so the key always appears. AnyAdapter writes it
    // according to its runtime type.
    AnyAdapter.toJson(writer, customScalarAdapters, value.size)
  }
}
