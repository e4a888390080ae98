/*
 * Fetches the badge class issuers, each as an id and a name. document() or id() and name()
 * identify the request, and serializeVariables() writes nothing. adapter() parses the data object
 * into Data, whose list and fields are all non-null.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.adapter.GetBadgeClassIssuersQuery_ResponseAdapter

public class GetBadgeClassIssuersQuery : Query<GetBadgeClassIssuersQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  // The query takes no variables.
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  public override fun adapter(): ObjectAdapter<Data> =
      GetBadgeClassIssuersQuery_ResponseAdapter.Data.obj(false)

  /**
   * Both id and name are non-null, so an issuer with a null id or name fails parsing instead of
   * producing null.
   */
  public data class BadgeClassIssuer(
    public val id: String,
    public val name: String,
  )

  public data class Data(
    public val badgeClassIssuers: List<BadgeClassIssuer>,
  ) : Query.Data

  /**
   * With no properties to compare, equality rests on the runtime class alone, so all instances are
   * interchangeable, for example as map keys.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  /**
   * Returns the class hash so that it agrees with equals().
   */
  override fun hashCode(): Int = this::class.hashCode()

  public companion object {
    public val OPERATION_ID: String =
        "64e96390912e11592b40a46d12ecb804d9a8f33142c755419de63974c845bde9"

    public val OPERATION_DOCUMENT: String =
        "query GetBadgeClassIssuers { badgeClassIssuers { id name } }"

    public val OPERATION_NAME: String = "GetBadgeClassIssuers"
  }
}
