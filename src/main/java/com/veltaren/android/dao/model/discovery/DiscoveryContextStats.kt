/*
 * Holds a single non-null Int read from the JSON key "stat_value".
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class DiscoveryContextStats(
    @JsonProperty("stat_value") val statValue: Int
)
