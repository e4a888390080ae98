/*
 * Decodes a JSON object into an id and its legal messages; absent fields default to 0 and an empty
 * list, and unknown keys are ignored.
 */
package com.veltaren.android.core.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.user.core.model.ApiLegalMessage

@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiLegalContainer (
    @JsonProperty("id") val id: Int = 0,
    @JsonProperty("legal_messages") val legalMessages: List<ApiLegalMessage> = emptyList())
