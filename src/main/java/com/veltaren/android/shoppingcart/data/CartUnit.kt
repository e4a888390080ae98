/*
 * Holds a page of recommendation units read by Jackson, mapping the JSON units array to
 * recommendationUnit, with defaults for absent fields.
 */
package com.veltaren.android.shoppingcart.data

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
class CartUnit(val moreUnitsAvailable: Boolean = false,
               val lastUnitIndex: Int = 0,
               @JsonProperty("units")
               val recommendationUnit: List<RecommendationUnit> = emptyList())
