package com.veltaren.android.core.extensions

import kotlin.math.roundToInt
import kotlin.time.Duration

/** This duration in whole seconds, rounded to the nearest second. */
fun Duration.toSecRound(): Int = (inWholeMilliseconds / 1000.0).roundToInt()
