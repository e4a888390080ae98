package com.veltaren.android.analytics

/**
 * The analytics code names the player's stream type from here.
 */
typealias StreamType = com.veltaren.android.videoshared.player.StreamType
