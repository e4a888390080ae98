package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A badge a course carries (its text and the family it belongs to), as the API sends it.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class Badge {
    var badgeText: String? = null
    var badgeFamily: String? = null
}
