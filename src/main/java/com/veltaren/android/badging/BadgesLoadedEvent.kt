package com.veltaren.android.badging

/**
 * Sent by the certification badge list's view model after each page of badges is stored.
 */
object BadgesLoadedEvent
