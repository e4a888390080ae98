package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A part ([Component.value]) of an assessment unit was clicked; the assessment fields are null
 * when no assessment is concerned.
 */
class AssessmentClickEvent(
    val component: String,
    val assessmentId: Long?,
    val assessmentTitle: String?,
    val uiRegion: String?,
) : ClientEvent() {
    enum class Component(val value: String) {
        GET_STARTED("get_started"),
        ASSESSMENT("assessment"),
    }
}
