/*
 * Sends a mutation that enrolls in the course given by courseId and reads back the creation time
 * of the resulting enrollment. Apollo builds the request from document() or id() with name() as
 * the operation name. It writes courseId through serializeVariables() and parses the response's
 * data object into Data with adapter(). The product type is fixed to COURSE inside the document,
 * so courseId is the only value that changes between calls.
 */
package com.veltaren.android.graphql.apiplatform

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.veltaren.android.graphql.apiplatform.adapter.EnrollmentCreateMutation_ResponseAdapter
import com.veltaren.android.graphql.apiplatform.adapter.EnrollmentCreateMutation_VariablesAdapter

/**
 * As a data class, two instances with the same courseId are equal and hash alike.
 */
public data class EnrollmentCreateMutation(
  public val courseId: String,
) : Mutation<EnrollmentCreateMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    EnrollmentCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The operation's root field, on the schema's Mutation type. Its selections are not listed: no
   * normalized cache reads them.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  public override fun adapter(): ObjectAdapter<Data> = EnrollmentCreateMutation_ResponseAdapter.Data.obj(false)

  public data class Data(
    public val enrollmentCreate: EnrollmentCreate?,
  ) : Mutation.Data

  /**
   * Both levels are nullable: a response can hold null for enrollmentCreate or for enrollment, so
   * callers must check both before reading createdAt.
   */
  public data class EnrollmentCreate(
    public val enrollment: Enrollment?,
  )

  public data class Enrollment(
    public val createdAt: String,
  )

  public companion object {
    public val OPERATION_ID: String =
        "886747b0ab443e4278474deb1762950e69638a646298c72defb8b4f571954fff"

    public val OPERATION_DOCUMENT: String =
        "mutation EnrollmentCreate(\$courseId: ID!) { enrollmentCreate(learningProduct: { id: \$courseId type: COURSE } ) { enrollment { createdAt } } }"

    public val OPERATION_NAME: String = "EnrollmentCreate"
  }
}
