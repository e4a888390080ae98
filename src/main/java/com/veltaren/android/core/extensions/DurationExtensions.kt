package com.veltaren.android.core.extensions

import kotlin.time.Duration

/**
 * The duration in whole milliseconds, as the Int that Android's timing APIs take.
 */
fun Duration.toIntMillis(): Int = inWholeMilliseconds.toInt()

/**
 * The duration in whole seconds, cut toward zero, as an Int.
 */
fun Duration.toIntSeconds(): Int = inWholeSeconds.toInt()
