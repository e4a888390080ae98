/*
 * Reports a tap on a learning path from whichever screen the caller names. Unlike most Send
 * classes here, the context is a constructor argument, and only the organization id, that
 * context's value and the path id are sent.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.CONTEXT_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_ID_FIELD

internal class TappedLearningPathSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val context: LearningPathContext,
    private val pathId: Long
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    // The context's value is sent, not the enum constant itself.
                    put(CONTEXT_FIELD, context.value)
                    put(PATH_ID_FIELD, pathId)
                }.build())
            }
        }
    }
}
