/*
 * Maps four snake_case JSON keys onto fields; the failure reason, detailed reason and display
 * message may be null, while checkoutReference is declared non-null.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class Data(
  @JsonProperty("failure_reason")
  val failureReason: String?,

  @JsonProperty("detailed_failed_reason")
  val detailedFailedReason: String?,

  @JsonProperty("display_message")
  val displayMessage: String?,

  @JsonProperty("checkout_reference")
  val checkoutReference: String
)
