package com.veltaren.android.commonui.core.util

/**
 * Told which listed items the user has seen, to report them in batches.
 */
interface MarkAsSeenListener {
    fun markAsSeen(id: Long)

    /**
     * Sends the items recorded as seen so far.
     */
    fun trackSeenUnits()
}
