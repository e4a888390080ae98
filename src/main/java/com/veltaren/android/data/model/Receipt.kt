/*
 * Purchase receipt model bound through the JSON keys named on its constructor parameters, with
 * field auto-detection off. Every parameter has a default, such as an empty string, null or zero.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class Receipt(@param:JsonProperty("sku") val sku: String = "",
                   @param:JsonProperty("signed_receipt") val signedReceipt: SignedReceipt? = null,
                   @param:JsonProperty("price") val price: Long = 0,
                   @param:JsonProperty("amount") val amount: Float = 0f,
                   @param:JsonProperty("signature") val signature: String = "",
                   @param:JsonProperty("currency") val currency: String = "")
