package com.veltaren.android.data.model.asset

import android.util.Size
import kotlin.math.abs

/**
 * Represents a video quality defined by its resolution.
 *
 * @see [VideoQualityOptionDeserializer]
 */
enum class VideoQuality(val resolution: Int) {
    /**
     * Keep declaration order ascending with UNSUPPORTED last; nearestValueOf stops at the first
     * growing difference.
     */
    ONE_FORTY_FOUR(144),
    THREE_SIXTY(360),
    FOUR_EIGHTY(480),
    SEVEN_TWENTY(720),
    TEN_EIGHTY(1080),

    UNSUPPORTED(-1);

    companion object {
        // 16:9 aspect ratio
        const val SIXTEEN_BY_NINE = 16f / 9f

        /**
         * Exact match only, e.g. 540 gives UNSUPPORTED.
         */
        fun valueOf(resolution: Int): VideoQuality {
            for (quality in values()) {
                if (quality.resolution == resolution) {
                    return quality
                }
            }

            return UNSUPPORTED
        }

        fun nearestValueOf(resolution: Int): VideoQuality {
            return when {
                resolution <= 0 -> UNSUPPORTED // Safety to avoid returning the lowest quality for invalid resolutions
                else -> {
                    // Find the quality option with the smallest difference to the provided resolution
                    var nearest: VideoQuality = ONE_FORTY_FOUR
                    // For 700 the differences run 556, 340, 220, 20, then 380 stops the loop,
                    // giving SEVEN_TWENTY.
                    var minDifference = Int.MAX_VALUE
                    for (quality in values()) {
                        val difference = abs(quality.resolution - resolution)
                        // Only a strictly larger difference stops the search, so ties go to the
                        // higher quality: 420 gives FOUR_EIGHTY. Anything above 1080 stops at
                        // UNSUPPORTED and keeps TEN_EIGHTY.
                        if (difference > minDifference) break
                        nearest = quality
                        minDifference = difference
                    }
                    nearest
                }
            }
        }
    }
}

/** The 16:9 frame of this quality, its width rounded up: 720 gives 1280 x 720, 480 gives 854 x 480. */
fun VideoQuality.toSize(): Size = Size((resolution * 16 + 8) / 9, resolution)
