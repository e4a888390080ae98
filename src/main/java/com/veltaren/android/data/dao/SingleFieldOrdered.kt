package com.veltaren.android.data.dao

/**
 * An ORDER BY on one column, written as "column ORDER" (order is "ASC" or "DESC").
 */
data class SingleFieldOrdered(
    val column: String,
    val order: String
) {
    override fun toString(): String = "$column $order"
}
