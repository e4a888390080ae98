/*
 * Converts the JSON response of the enrollment-creation mutation to and from its Kotlin model
 * across three nested levels: Data holds enrollmentCreate, which holds enrollment, which holds
 * createdAt. The two outer levels are nullable, so a null at either one ends the chain there. Once
 * an enrollment object is present, createdAt is required. createdAt uses the DateTime custom
 * scalar, so both directions look up the adapter registered for it in customScalarAdapters rather
 * than a built-in one.
 */
package com.veltaren.android.graphql.apiplatform.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.veltaren.android.graphql.apiplatform.EnrollmentCreateMutation
import com.veltaren.android.graphql.apiplatform.type.DateTime

public object EnrollmentCreateMutation_ResponseAdapter {
  public object Data : Adapter<EnrollmentCreateMutation.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EnrollmentCreateMutation.Data {
      // Stays null when the key is missing or the server returned null; Data accepts either case.
      var enrollmentCreate: EnrollmentCreateMutation.EnrollmentCreate? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> enrollmentCreate = EnrollmentCreate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return EnrollmentCreateMutation.Data(
        enrollmentCreate = enrollmentCreate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EnrollmentCreateMutation.Data
    ) {
      writer.name("enrollmentCreate")
      EnrollmentCreate.obj().nullable().toJson(writer, customScalarAdapters,
          value.enrollmentCreate)
    }

    public val RESPONSE_KEYS: List<String> = listOf("enrollmentCreate")
  }

  public object EnrollmentCreate : Adapter<EnrollmentCreateMutation.EnrollmentCreate> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EnrollmentCreateMutation.EnrollmentCreate {
      var enrollment: EnrollmentCreateMutation.Enrollment? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // Both wrappers are needed here: nullable() because the enrollment may be null, and
          // obj() because a present enrollment is a nested object.
          0 -> enrollment = Enrollment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EnrollmentCreateMutation.EnrollmentCreate(
        enrollment = enrollment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EnrollmentCreateMutation.EnrollmentCreate
    ) {
      writer.name("enrollment")
      Enrollment.obj().nullable().toJson(writer, customScalarAdapters, value.enrollment)
    }

    public val RESPONSE_KEYS: List<String> = listOf("enrollment")
  }

  public object Enrollment : Adapter<EnrollmentCreateMutation.Enrollment> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EnrollmentCreateMutation.Enrollment {
      var createdAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          // The DateTime scalar is kept as a String in the model, so the adapter fetched from
          // customScalarAdapters is typed for String.
          0 -> createdAt = customScalarAdapters.responseAdapterFor<String>(DateTime.type).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An enrollment object without createdAt ends in a NullPointerException from the !! check.
      return EnrollmentCreateMutation.Enrollment(
        createdAt = createdAt!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EnrollmentCreateMutation.Enrollment
    ) {
      writer.name("createdAt")
      // Uses the same scalar lookup as fromJson, so both directions depend on the same entry in
      // customScalarAdapters.
      customScalarAdapters.responseAdapterFor<String>(DateTime.type).toJson(writer, customScalarAdapters,
          value.createdAt)
    }

    public val RESPONSE_KEYS: List<String> = listOf("createdAt")
  }
}
