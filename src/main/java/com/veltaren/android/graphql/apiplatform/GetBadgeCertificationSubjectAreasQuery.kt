/*
 * Fetches the badge certification subject areas as id and name pairs. Apollo builds the request
 * from document() or id() plus name(), writes nothing in serializeVariables(), and parses the data
 * object into Data with adapter(). The class holds no state, so its equals() and hashCode() treat
 * every instance as the same query.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.adapter.GetBadgeCertificationSubjectAreasQuery_ResponseAdapter

public class GetBadgeCertificationSubjectAreasQuery : Query<GetBadgeCertificationSubjectAreasQuery.Data> {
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
      GetBadgeCertificationSubjectAreasQuery_ResponseAdapter.Data.obj(false)

  public data class BadgeCertificationSubjectArea(
    public val id: String,
    public val name: String,
  )

  /**
   * The list itself is non-null, so an empty list means the response held no subject areas.
   */
  public data class Data(
    public val badgeCertificationSubjectAreas: List<BadgeCertificationSubjectArea>,
  ) : Query.Data

  /**
   * Only the runtime class is compared, so any two instances are equal; the class is not open, so
   * no subclass instance can match.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class

  /**
   * Hashing the class keeps equal instances on equal hash codes.
   */
  override fun hashCode(): Int = this::class.hashCode()

  public companion object {
    public val OPERATION_ID: String =
        "ccde807383d77aa5abe201cec0b83fa11a2be0dca936054fe3245e9b642c4aa1"

    public val OPERATION_DOCUMENT: String =
        "query GetBadgeCertificationSubjectAreas { badgeCertificationSubjectAreas { id name } }"

    public val OPERATION_NAME: String = "GetBadgeCertificationSubjectAreas"
  }
}
