/*
 * Request body pairing a checkout reference and billing result with PostData; Jackson binds each
 * constructor parameter to the JSON key named on it, with field auto-detection off.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class PostEnrollmentRequest(@param:JsonProperty("checkout_reference") val checkoutReference: String,

                                 @param:JsonProperty("billing_result") val billingResult: String,

                                 @param:JsonProperty("data") val data: PostData)
