/*
 * Builds the qualities, display labels and starting selection for a lecture's quality picker.
 * Streamed playback lists the asset's own qualities for MP4, or the fixed four for other stream
 * types, and then adds an auto label last. Downloaded playback offers only the downloaded quality.
 */
package com.veltaren.android.helper

import android.content.Context
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.extensions.getVideoQualityName
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.player.StreamType

class VideoQualitySelector(private val context: Context, playback: LecturePlayback) {

    var qualities: List<VideoQuality> = emptyList()
    /**
     * -1 means nothing is selected. It stays -1 for downloaded playback, or when a download type
     * is set but no quality is.
     */
    var selectedIndex: Int = -1
    /**
     * Labels line up index by index with qualities. In the streamed case one extra auto label sits
     * at the end, so labels has one more entry than qualities.
     */
    val labels: MutableList<String> = mutableListOf()

    init {
        val streamType = playback.streamType
        val downloadType = playback.downloadType
        val downloadQuality = playback.quality

        // If a download type is set but the quality is null, neither branch runs and all three
        // values stay empty or -1.
        when {
            downloadType == null -> {
                val isMp4 = streamType == StreamType.MP4
                qualities =
                    (if (isMp4) playback.asset.getAllAvailableVideoQualities() else ALL_QUALITIES)
                var qualitySelected = false
                qualities.forEachIndexed { index, item ->
                    labels.add(item.getVideoQualityName(context))
                    if (item == playback.preferredVideoQuality) {
                        selectedIndex = index
                        qualitySelected = true
                    }
                }

                // For MP4 with a known quality, the auto label names that quality.
                if (isMp4 && downloadQuality != null) {
                    labels.add(
                        context.getString(
                            R.string.quality_auto,
                            downloadQuality.getVideoQualityName(context)
                        )
                    )
                } else {
                    labels.add(context.getString(R.string.auto))
                }

                if (!qualitySelected) {
                    // If the preferred quality is not in the list, the auto label is selected. For
                    // example, four qualities plus auto gives index 4.
                    selectedIndex = labels.size - 1
                }
            }
            downloadQuality != null -> {
                qualities = listOf(downloadQuality)
                labels.add(
                    context.getString(
                        R.string.quality_downloaded,
                        downloadQuality.getVideoQualityName(context)
                    )
                )
            }
        }
    }

    companion object {
        val ALL_QUALITIES = listOf(
            VideoQuality.THREE_SIXTY,
            VideoQuality.FOUR_EIGHTY,
            VideoQuality.SEVEN_TWENTY,
            VideoQuality.TEN_EIGHTY
        )
    }
}
