package com.veltaren.android.core.extensions

/**
 * How many milliseconds ago this epoch-millisecond timestamp was; -1 when the timestamp is unset
 * (zero or below).
 */
fun Long.age(): Long = if (this <= 0) -1 else System.currentTimeMillis() - this

/**
 * This many milliseconds in whole seconds (the remainder is dropped).
 */
fun Long.toSeconds(): Int = java.util.concurrent.TimeUnit.MILLISECONDS.toSeconds(this).toInt()
