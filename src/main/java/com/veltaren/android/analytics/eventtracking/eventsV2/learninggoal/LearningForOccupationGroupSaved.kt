/*
 * Client event carrying a nullable occupation group id and whether the save happened during
 * onboarding.
 */
package com.veltaren.android.analytics.eventtracking.eventsV2.learninggoal

import com.veltaren.eventtracking.nodes.ClientEvent

data class LearningForOccupationGroupSaved(
    val occupationGroupId: Long?,
    val isOnboarding: Boolean
) : ClientEvent() {
    companion object
}
