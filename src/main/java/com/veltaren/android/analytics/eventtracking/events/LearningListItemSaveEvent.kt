/*
 * Records a course being saved to a learning list, with its tracking id and UI region.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

data class LearningListItemSaveEvent(
    val listId: Long,
    val courseId: Long,
    val trackingId: String,
    val uiRegion: String
) : ClientEvent()
