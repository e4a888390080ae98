/*
 * Converts the JSON response of the current-subscription-enrollment query to and from its Kotlin
 * model, with one adapter object per nesting level. Data reads the single top-level field and
 * passes it to CurrentSubscriptionEnrollment. That adapter hands subscribedPlan to SubscribedPlan,
 * which reads each entry of contentCollections through ContentCollection, while enum fields go to
 * the generated type adapters. Each fromJson holds fields in local variables while the reader
 * walks the object and builds the model once the loop ends. Each toJson writes the same fields
 * back in RESPONSE_KEYS order.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.CurrentSubscriptionEnrollmentQuery
import com.veltaren.android.graphql.apiplatform.type.LearningProductType
import com.veltaren.android.graphql.apiplatform.type.SubscriptionPlanProductType
import com.veltaren.android.graphql.apiplatform.type.SubscriptionStatus
import com.veltaren.android.graphql.apiplatform.type.adapter.LearningProductType_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.SubscriptionPlanProductType_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.type.adapter.SubscriptionStatus_ResponseAdapter

public object CurrentSubscriptionEnrollmentQuery_ResponseAdapter {
  public object Data : Adapter<CurrentSubscriptionEnrollmentQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentSubscriptionEnrollmentQuery.Data {
      // Starts as null, so an absent key and an explicit JSON null both leave the result without
      // an enrollment.
      var currentSubscriptionEnrollment:
          CurrentSubscriptionEnrollmentQuery.CurrentSubscriptionEnrollment? = null

      while (true) {
        // selectName gives the position of the current key within RESPONSE_KEYS, so branch numbers
        // must follow that list's order; any other result ends the loop and the object is treated
        // as fully read.
        when (reader.selectName(RESPONSE_KEYS)) {
          // obj() reads the nested JSON object around the CurrentSubscriptionEnrollment adapter,
          // and nullable() passes a JSON null through as null instead of handing it to that
          // adapter.
          0 -> currentSubscriptionEnrollment =
              CurrentSubscriptionEnrollment.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CurrentSubscriptionEnrollmentQuery.Data(
        currentSubscriptionEnrollment = currentSubscriptionEnrollment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentSubscriptionEnrollmentQuery.Data
    ) {
      // The written object always carries currentSubscriptionEnrollment, possibly as JSON null.
      writer.name("currentSubscriptionEnrollment")
      CurrentSubscriptionEnrollment.obj().nullable().toJson(writer, customScalarAdapters,
          value.currentSubscriptionEnrollment)
    }

    public val RESPONSE_KEYS: List<String> = listOf("currentSubscriptionEnrollment")
  }

  public object CurrentSubscriptionEnrollment :
      Adapter<CurrentSubscriptionEnrollmentQuery.CurrentSubscriptionEnrollment> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentSubscriptionEnrollmentQuery.CurrentSubscriptionEnrollment {
      // These fields are nullable only while reading; the constructor call below requires all
      // three.
      var id: String? = null
      var subscribedPlan: CurrentSubscriptionEnrollmentQuery.SubscribedPlan? = null
      var status: SubscriptionStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> subscribedPlan = SubscribedPlan.obj().fromJson(reader,
              customScalarAdapters)
          2 -> status = SubscriptionStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks turn a missing id, subscribedPlan or status into a NullPointerException,
      // because the model declares them non-null.
      return CurrentSubscriptionEnrollmentQuery.CurrentSubscriptionEnrollment(
        id = id!!,
        subscribedPlan = subscribedPlan!!,
        status = status!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentSubscriptionEnrollmentQuery.CurrentSubscriptionEnrollment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("subscribedPlan")
      // subscribedPlan is written without nullable(), matching the non-null read above.
      SubscribedPlan.obj().toJson(writer, customScalarAdapters,
          value.subscribedPlan)
      writer.name("status")
      SubscriptionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    /**
     * The index order here drives the when branches in fromJson: id is 0, subscribedPlan is 1 and
     * status is 2.
     */
    public val RESPONSE_KEYS: List<String> = listOf("id", "subscribedPlan", "status")
  }

  public object SubscribedPlan : Adapter<CurrentSubscriptionEnrollmentQuery.SubscribedPlan> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentSubscriptionEnrollmentQuery.SubscribedPlan {
      var id: String? = null
      var productType: SubscriptionPlanProductType? = null
      var contentCollections:
          List<CurrentSubscriptionEnrollmentQuery.ContentCollection>? = null
      var learningProductTypes: List<LearningProductType>? = null

      while (true) {
        // For example, the key contentCollections sits at index 2 of RESPONSE_KEYS, so it goes to
        // the list reader; reordering the list without renumbering the branches would store values
        // in the wrong fields.
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> productType = SubscriptionPlanProductType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array and applies the obj()-wrapped ContentCollection adapter to
          // each element, so each element must be an object.
          2 -> contentCollections =
              ContentCollection.obj().list().fromJson(reader,
              customScalarAdapters)
          // Enum entries have no object wrapper; the LearningProductType adapter converts each
          // array element directly.
          3 -> learningProductTypes =
              LearningProductType_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty array passes the checks below; only a missing key leaves a list null, which !!
      // rejects.
      return CurrentSubscriptionEnrollmentQuery.SubscribedPlan(
        id = id!!,
        productType = productType!!,
        contentCollections = contentCollections!!,
        learningProductTypes = learningProductTypes!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentSubscriptionEnrollmentQuery.SubscribedPlan
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("productType")
      SubscriptionPlanProductType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.productType)
      writer.name("contentCollections")
      ContentCollection.obj().list().toJson(writer,
          customScalarAdapters, value.contentCollections)
      writer.name("learningProductTypes")
      LearningProductType_ResponseAdapter.list().toJson(writer,
          customScalarAdapters, value.learningProductTypes)
    }

    public val RESPONSE_KEYS: List<String> = listOf("id", "productType", "contentCollections",
        "learningProductTypes")
  }

  /**
   * Innermost level: each collection carries only its id and is read once per array element by the
   * list adapter in SubscribedPlan.
   */
  public object ContentCollection : Adapter<CurrentSubscriptionEnrollmentQuery.ContentCollection> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentSubscriptionEnrollmentQuery.ContentCollection {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A collection object without an id fails here, and the exception propagates up through
      // SubscribedPlan and aborts the whole parse.
      return CurrentSubscriptionEnrollmentQuery.ContentCollection(
        id = id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentSubscriptionEnrollmentQuery.ContentCollection
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    public val RESPONSE_KEYS: List<String> = listOf("id")
  }
}
