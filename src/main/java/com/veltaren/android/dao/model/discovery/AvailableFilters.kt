/*
 * Holds the list of filter units, which stays null when the JSON has no "units" key.
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonProperty

data class AvailableFilters(
    @JsonProperty("units") val units: List<AvailableFilterUnit>?
)
