/*
 * Jackson model for a purchase receipt, mapping snake_case JSON keys onto Kotlin properties; only
 * orderId is nullable, and every property has an empty-string or zero default.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class SignedReceipt(
    @JsonProperty("order_id")
    val orderId: String? = "",
    @JsonProperty("package_name")
    val packageName: String = "",
    @JsonProperty("product_id")
    val productId: String = "",
    @JsonProperty("purchase_time")
    val purchaseTime: Long = 0,
    @JsonProperty("purchase_state")
    val purchaseState: Int = 0,
    @JsonProperty("purchase_token")
    val purchaseToken: String = "")
