/*
 * A subcategory entry read from JSON, where the context_override key fills contextOverride, which
 * stays null when absent.
 */
package com.veltaren.android.discover

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class CustomSubCategoryItem(val id: Long, val type: String, val name: String, @param:JsonProperty("context_override") val contextOverride: String? = null)
