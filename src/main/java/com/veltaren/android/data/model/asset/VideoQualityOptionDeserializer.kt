package com.veltaren.android.data.model.asset

import android.net.Uri
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Deserializer [VideoQualityOption] from an object like:
 *
 * {
 *     label: "720p" or "720", // We must detect 720p or 720, exclusively
 *     file or url: "https://<url>", // We must detect "file" or "url", exclusively
 * }
 *
 * or from an object whose field name is the resolution itself and whose value is the url.
 *
 * Updates to [VideoQuality] enum might require updates to this deserializer.
 */
class VideoQualityOptionDeserializer : StdDeserializer<VideoQualityOption>(
    VideoQualityOption::class.java
) {
    /**
     * Contains "-1" from UNSUPPORTED as well, so a field named "-1" counts as a resolution key.
     */
    private val resolutions = VideoQuality.values().map { it.resolution.toString() }.toSet()

    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): VideoQualityOption {
        var resolution = 0
        var url = ""

        // Only field names are acted on; every other token is stepped past. A later field
        // overwrites values set by an earlier one.
        while (p.nextToken() != JsonToken.END_OBJECT) {
            if (p.currentToken() == JsonToken.FIELD_NAME) {
                val fieldName = p.text
                when {
                    fieldName in resolutions -> {
                        // Here the field name is the resolution and its value is the url, as in
                        // {"720": "<url>"}.
                        resolution = p.text.toInt()
                        url = p.nextTextValue()
                    }
                    fieldName == "label" -> {
                        // Throws NullPointerException if the label value is not a string.
                        val videoLabel = p.nextTextValue()!! // "720p", "1080p"
                        // Any 'p' makes the last character be dropped: "720p" gives 720. A label
                        // that is still non-numeric throws NumberFormatException.
                        resolution = if (videoLabel.contains('p')) {
                            videoLabel.substring(0, videoLabel.lastIndex).toInt()
                        } else {
                            videoLabel.toInt()
                        }
                    }
                    fieldName == "file" || fieldName == "url" -> {
                        url = p.nextTextValue()
                    }
                }
            }
        }

        // Resolutions not listed in VideoQuality, such as 540, become UNSUPPORTED.
        return VideoQualityOption(VideoQuality.valueOf(resolution), Uri.parse(url))
    }
}
