/*
 * Amount and currency pair bound through the keys on its constructor parameters, with field
 * auto-detection turned off.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class Price(@param:JsonProperty("amount") val amount: Float,
                 @param:JsonProperty("currency") val currency: String)
