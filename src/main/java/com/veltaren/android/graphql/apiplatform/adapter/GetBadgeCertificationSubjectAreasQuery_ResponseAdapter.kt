/*
 * Converts the subject-areas query response between JSON and Kotlin objects. Data reads the
 * badgeCertificationSubjectAreas array and passes every element to BadgeCertificationSubjectArea,
 * which reads the id and name strings. toJson writes the same structure back, field by field, in
 * the same order.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.GetBadgeCertificationSubjectAreasQuery

object GetBadgeCertificationSubjectAreasQuery_ResponseAdapter {

  object BadgeCertificationSubjectArea: Adapter<GetBadgeCertificationSubjectAreasQuery.BadgeCertificationSubjectArea> {
    
    /**
     * selectName returns the position of the matched key in this list, so in the when below index
     * 0 means id and 1 means name.
     */
    val RESPONSE_KEYS = listOf("id", "name")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBadgeCertificationSubjectAreasQuery.BadgeCertificationSubjectArea {
      var id: kotlin.String? = null
      var name: kotlin.String? = null
      
      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // Both fields are required: if an element lacks either key or holds null there, the !!
      // throws a NullPointerException.
      return GetBadgeCertificationSubjectAreasQuery.BadgeCertificationSubjectArea(
        id = id!!,
        name = name!!
      )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBadgeCertificationSubjectAreasQuery.BadgeCertificationSubjectArea) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Data: Adapter<GetBadgeCertificationSubjectAreasQuery.Data> {
    
    val RESPONSE_KEYS = listOf("badgeCertificationSubjectAreas")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBadgeCertificationSubjectAreasQuery.Data {
      var __badgeCertificationSubjectAreas: List<GetBadgeCertificationSubjectAreasQuery.BadgeCertificationSubjectArea>? = null
      
      while(true) {
        when(reader.selectName(RESPONSE_KEYS)) {
          // Each array element is parsed through obj(false), which handles the braces around every
          // subject area object.
          0 -> __badgeCertificationSubjectAreas = BadgeCertificationSubjectArea.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // A missing or null array throws at the !!; an empty array gives an empty list.
      return GetBadgeCertificationSubjectAreasQuery.Data(
        badgeCertificationSubjectAreas = __badgeCertificationSubjectAreas!!
      )
    }
    
    /**
     * Field names written here must match RESPONSE_KEYS so that output from toJson can be read
     * back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBadgeCertificationSubjectAreasQuery.Data) {
      writer.name("badgeCertificationSubjectAreas")
      BadgeCertificationSubjectArea.obj(false).list().toJson(writer, customScalarAdapters, value.badgeCertificationSubjectAreas)
    }
  }
}
