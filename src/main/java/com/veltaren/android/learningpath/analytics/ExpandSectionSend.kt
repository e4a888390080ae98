/*
 * Reports a caller-named event for a learning path with the organization id, editor flag,
 * enrollment flag, public flag and path id, and no context field. Each call to send() builds the
 * property set afresh from the live path and the current user. It then hands that set to the
 * dispatcher under the event name given at construction.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_ENROLLED_IN_PATH
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_PATH_EDITOR
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_IS_PUBLIC

internal class ExpandSectionSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val learningPath: LearningPath
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        // In these nested with blocks, analytics supplies dataManager and userManager, and the
        // dispatcher supplies newEventBuilder and sendEventWithParams.
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    put(IS_PATH_EDITOR, learningPath.isOwner(userManager.user))
                    put(IS_ENROLLED_IN_PATH, learningPath.isUserEnrolled)
                    put(PATH_IS_PUBLIC, learningPath.isPublic)
                    put(PATH_ID_FIELD, learningPath.id)
                }.build())
            }
        }
    }
}
