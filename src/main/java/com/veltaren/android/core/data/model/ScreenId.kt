package com.veltaren.android.core.data.model

import java.util.concurrent.atomic.AtomicLong

/**
 * Ids that tell apart the screens showing prices, so each screen's price data is kept apart.
 */
object ScreenId {
    /** Not assigned yet. */
    const val UNSET = -2L

    /** Missing where one was expected. */
    const val INVALID = -1L

    /** The screen id used when a caller passes none. */
    const val DEFAULT = 0L

    /** Hands out the next screen id; ids start at 1. */
    @JvmField
    val counter = AtomicLong(1)

    @JvmStatic
    fun next(): Long = counter.getAndIncrement()
}
