package com.veltaren.android.dao.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of a form validation failure (HTTP 422): the error, and in its details the server's
 * warning for each refused field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class FormValidationResponseError(@JsonProperty("error") val error: Error?) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Error(@JsonProperty("details") val details: Details?)

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Details(@JsonProperty("warning_items") val warningItems: Map<String, String>?)
}
