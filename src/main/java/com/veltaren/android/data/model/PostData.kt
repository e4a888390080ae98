/*
 * Wraps an optional Receipt under the "receipt_info" JSON key; it is null by default.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class PostData(
    @JsonProperty("receipt_info") val receiptInfo: Receipt? = null
)
