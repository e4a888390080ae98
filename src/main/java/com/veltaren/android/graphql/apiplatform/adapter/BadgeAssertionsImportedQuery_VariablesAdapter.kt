/*
 * Writes the query's two variables, page and pageSize, as named JSON fields; reading them back is
 * refused.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.BadgeAssertionsImportedQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object BadgeAssertionsImportedQuery_VariablesAdapter :
    Adapter<BadgeAssertionsImportedQuery> {
  /**
   * Always throws IllegalStateException, so this adapter can only write variables, never parse
   * them.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BadgeAssertionsImportedQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BadgeAssertionsImportedQuery
  ) {
    // Both variables go through AnyAdapter, which writes whatever value each holds; the enclosing
    // braces are left to the caller.
    writer.name("page")
    AnyAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("pageSize")
    AnyAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}
