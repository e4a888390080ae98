/*
 * Pairs each pricing kind with an integer code; valueOf(Int) returns null for any unmatched code.
 */
package com.veltaren.android.data.model.course

enum class PricingType(val value: Int) {
    PAID(1),
    FREE(2),
    WEB_EXCLUSIVE(3),
    ;

    companion object {
        fun valueOf(value: Int): PricingType? = values().firstOrNull { it.value == value }
    }
}
