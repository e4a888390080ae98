package com.veltaren.android.videoshared.event

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A video lecture started playing at [quality] (a label such as "720p"), streamed or from a
 * download ([deliveryType]), through [cdn] when known.
 */
class CourseTakingVideoLectureStartEvent(
    val quality: String,
    val deliveryType: String,
    val cdn: String?
) : ClientEvent()
