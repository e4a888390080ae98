package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The title and subtitle the server gives a discovery unit to show.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
data class DisplayText(
    val title: String? = null,
    val subtitle: String? = null
)
