package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A course's locale as the API sends it (an object holding the locale string).
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiLocale {
    var locale: String? = null
}
