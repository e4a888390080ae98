/*
 * Parses and writes the response of the experiments query, which returns a list of feature variant
 * assignments. Data reads the top-level list and delegates each element to
 * FeatureVariantAssignmentsByFeatureCode. That adapter reads a feature code, an untyped
 * configuration value and an optional experiment flag. Both adapters use the same name-selection
 * loop, and toJson writes the fields back in RESPONSE_KEYS order.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.FetchExperimentsQuery

object FetchExperimentsQuery_ResponseAdapter {

  object Data: Adapter<FetchExperimentsQuery.Data> {
    
    val RESPONSE_KEYS = listOf("featureVariantAssignmentsByFeatureCodes")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchExperimentsQuery.Data {
      var __featureVariantAssignmentsByFeatureCodes: List<FetchExperimentsQuery.FeatureVariantAssignmentsByFeatureCode>? = null
      
      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          // obj(false).list() reads a JSON array of objects; the element adapter is not wrapped in
          // nullable(), so a null entry inside the array is not accepted.
          0 -> __featureVariantAssignmentsByFeatureCodes = FeatureVariantAssignmentsByFeatureCode.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // The list itself is required: a missing or null key makes the !! throw, while an empty
      // array yields an empty list.
      return FetchExperimentsQuery.Data(
        featureVariantAssignmentsByFeatureCodes = __featureVariantAssignmentsByFeatureCodes!!
      )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchExperimentsQuery.Data) {
      writer.name("featureVariantAssignmentsByFeatureCodes")
      FeatureVariantAssignmentsByFeatureCode.obj(false).list().toJson(writer, customScalarAdapters, value.featureVariantAssignmentsByFeatureCodes)
    }
  }

  object FeatureVariantAssignmentsByFeatureCode : Adapter<FetchExperimentsQuery.FeatureVariantAssignmentsByFeatureCode> {

    val RESPONSE_KEYS = listOf("featureCode", "configuration", "isInExperiment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchExperimentsQuery.FeatureVariantAssignmentsByFeatureCode {
      var __featureCode: String? = null
      // Typed as Any? because NullableAnyAdapter returns whatever JSON value is present, such as a
      // map, list, string, number or boolean, or null.
      var __configuration: Any? = null
      var __isInExperiment: Boolean? = null

      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> __featureCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __configuration = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> __isInExperiment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only featureCode is mandatory. For example, an entry containing just featureCode "x"
      // yields configuration = null and isInExperiment = null.
      return FetchExperimentsQuery.FeatureVariantAssignmentsByFeatureCode(
        featureCode = __featureCode!!,
        configuration = __configuration,
        isInExperiment = __isInExperiment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchExperimentsQuery.FeatureVariantAssignmentsByFeatureCode) {
      writer.name("featureCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.featureCode)

      writer.name("configuration")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.configuration)

      writer.name("isInExperiment")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInExperiment)
    }
  }
}
