package com.veltaren.android.videoshared.event

import com.veltaren.android.analytics.eventtracking.eventnode.Lecture
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user closed the mini player; [lecture] is the lecture it showed, when known.
 */
class MiniPlayerCloseEvent(val lecture: Lecture?) : ClientEvent()
