package com.veltaren.android.videoshared.analytics

/**
 * Has no members. trackView only uses it as the run receiver around SDK construction.
 */
class MuxStatsProvider
