/*
 * Jackson model that maps the JSON "source" field to a nullable DiscoveryContextSource.
 */
package com.veltaren.android.commonui.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.dao.model.discovery.DiscoveryContextSource

@JsonAutoDetect
data class DiscoveryContext(
    @JsonProperty("source")
    val source: DiscoveryContextSource?,
)
