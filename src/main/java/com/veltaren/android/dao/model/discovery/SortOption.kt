/*
 * Describes one sort choice, made up of a key, a label shown to users and a URL.
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class SortOption(
    val url: String,
    val key: String,
    val label: String
)
