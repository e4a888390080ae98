/*
 * Reports a tap from the My Learning area with no path-specific data: just the organization id and
 * the fixed MY_LEARNING context. It therefore needs only the dispatcher, the event name and
 * analytics.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.CONTEXT_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD

internal class TappedSeeMoreLearningPathsSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    // The context is fixed here, so every send reports the same value.
                    put(CONTEXT_FIELD, LearningPathContext.MY_LEARNING.value)
                }.build())
            }
        }
    }
}
