/*
 * Looks up feature variant assignments for a list of feature codes. The featureCodes list is
 * written as the single variable of type [String!]!, so neither the list nor any code in it may be
 * null. adapter() parses the data object into Data, whose list is non-null while the fields inside
 * each entry differ in nullability.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.adapter.FetchExperimentsQuery_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.FetchExperimentsQuery_VariablesAdapter

/**
 * Equality and hashing follow featureCodes, so two queries with the same codes in the same order
 * are equal, and the same codes in a different order make them unequal.
 */
public data class FetchExperimentsQuery(
  public val featureCodes: List<String>,
) : Query<FetchExperimentsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    FetchExperimentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The operation's root field, on the schema's Query type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  public override fun adapter(): ObjectAdapter<Data> = FetchExperimentsQuery_ResponseAdapter.Data.obj(false)

  public data class Data(
    public val featureVariantAssignmentsByFeatureCodes: List<FeatureVariantAssignmentsByFeatureCode>,
  ) : Query.Data

  /**
   * featureCode is always present. configuration is typed Any? and must be cast by the caller.
   * isInExperiment may be null, which is a separate case from false.
   */
  public data class FeatureVariantAssignmentsByFeatureCode(
    public val featureCode: String,
    public val configuration: Any?,
    public val isInExperiment: Boolean?,
  )

  public companion object {
    public val OPERATION_ID: String =
        "d1a8684b74615f64fe3c79ec0a187bd82bd3a4257d5fe7533c803726d5008165"

    public val OPERATION_DOCUMENT: String =
        "query FetchExperiments(${'$'}featureCodes: [String!]!) { featureVariantAssignmentsByFeatureCodes(featureCodes: ${'$'}featureCodes) { featureCode configuration isInExperiment } }"

    public val OPERATION_NAME: String = "FetchExperiments"
  }
}
