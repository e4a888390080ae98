package com.veltaren.android.badging

/**
 * Sent when a badge's related learning paths have loaded, so the list is rebuilt.
 */
object BadgeLearningPathsLoadedEvent
