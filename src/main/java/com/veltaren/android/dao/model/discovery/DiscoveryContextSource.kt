/*
 * Groups a nullable list of DiscoveryContextDescription items and nullable DiscoveryContextStats,
 * read from the "descriptions" and "stats" JSON keys.
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class DiscoveryContextSource(
    @JsonProperty("descriptions") val descriptions: List<DiscoveryContextDescription>?,
    @JsonProperty("stats") val stats: DiscoveryContextStats?
)
