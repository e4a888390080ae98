/*
 * Pairs a rating value with its count, as one distribution entry.
 */
package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class RatingDistributionItem(val count: Int, val rating: Int)
