/*
 * Turns a chunk into a pair of its first two course infos; a one-item chunk gets a null second.
 */
package com.veltaren.android.subscriptions

object CreatePairsChunk {
    operator fun invoke(chunk: List<SubscriptionCourseInfo>): Pair<SubscriptionCourseInfo, SubscriptionCourseInfo?> {
        val secondValue = if (chunk.size == 1) null else chunk[1]
        return Pair(
            first = chunk[0],
            second = secondValue,
        )
    }
}
