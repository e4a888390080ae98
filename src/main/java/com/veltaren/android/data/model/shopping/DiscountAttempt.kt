/*
 * Holds one discount code and whether it was applied, as read from JSON.
 */
package com.veltaren.android.data.model.shopping

import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class DiscountAttempt(val code: String, val applied: Boolean)
