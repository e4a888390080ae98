/*
 * Jackson model that maps the JSON "stat_value" field to a non-null Int.
 */
package com.veltaren.android.commonui.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class DiscoveryContextStats(
    @JsonProperty("stat_value")
    val statValue: Int,
    )
