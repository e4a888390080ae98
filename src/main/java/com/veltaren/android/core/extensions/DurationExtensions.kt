package com.veltaren.android.core.extensions

import kotlin.time.Duration

/**
 * The duration in whole milliseconds, as the Int that Android's timing APIs take.
 */
fun Duration.toIntMillis(): Int = inWholeMilliseconds.toInt()
