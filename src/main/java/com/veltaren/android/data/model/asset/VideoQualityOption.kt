package com.veltaren.android.data.model.asset

import android.net.Uri
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.io.Serializable

/**
 * One way to play a video: its quality and the address of the stream or file in that quality.
 */
@JsonDeserialize(using = VideoQualityOptionDeserializer::class)
data class VideoQualityOption(
    val quality: VideoQuality,
    val uri: Uri
) : Serializable
