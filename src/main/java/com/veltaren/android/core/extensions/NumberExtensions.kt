package com.veltaren.android.core.extensions

/**
 * This count as a share of total; 0 when total is 0.
 */
fun Int.ratio(total: Int): Float = if (total == 0) 0f else toFloat() / total
