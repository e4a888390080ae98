/*
 * Pairs an integer showText value with a maxLines limit.
 */
package com.veltaren.android.badging

public data class ShowMore constructor(
        val showText: Int,
        val maxLines: Int,
)
