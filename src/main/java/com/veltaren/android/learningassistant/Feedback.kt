/*
 * Mutable flags for whether a message got positive or negative feedback, both false at first.
 */
package com.veltaren.android.learningassistant

data class Feedback(
    var isPositive: Boolean = false,
    var isNegative: Boolean = false
)
