package com.veltaren.android.videoshared.event

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * The user tapped the mini player's play/pause control.
 */
class MiniPlayerPlayClickEvent : ClientEvent()
