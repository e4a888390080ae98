/*
 * A Jackson-bound wrapper whose nullable source is read from the JSON key "source".
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class DiscoveryContext(
    @JsonProperty("source") val source: DiscoveryContextSource?
)
