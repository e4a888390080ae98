/*
 * Jackson model binding the JSON key items to a list; fields aren't auto-detected.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE)
data class ShoppingInfo(
    @JsonProperty("items")
    val items: List<Item>
)
