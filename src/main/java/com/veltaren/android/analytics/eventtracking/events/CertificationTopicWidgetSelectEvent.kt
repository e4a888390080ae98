package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A certification was selected in a topic's certification widget.
 */
class CertificationTopicWidgetSelectEvent(
    val badge: Badge,
) : ClientEvent() {
    companion object {
        fun send(title: String) {
            EventTracker.track(CertificationTopicWidgetSelectEvent(Badge(title)))
        }
    }
}
