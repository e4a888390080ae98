/*
 * Payment metadata written under "payment_vendor" and "payment_method", each with a default value;
 * fields are not auto-detected.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class PaymentInfo(
    @JsonProperty("payment_vendor") val paymentVendor: String = "Google",
    @JsonProperty("payment_method") val paymentMethod: String = "google-billing-library"
)
