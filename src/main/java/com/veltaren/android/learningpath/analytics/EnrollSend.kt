/*
 * Reports an enroll event for a learning path from the path-viewing screen. It sends the fixed
 * VIEWING_PATH context plus the organization id, editor flag, enrollment flag, public flag and
 * path id. Nothing is cached: each send() reads these values from the path and from the analytics
 * collaborators at the moment it runs.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.CONTEXT_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_ENROLLED_IN_PATH
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_PATH_EDITOR
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_IS_PUBLIC

internal class EnrollSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val learningPath: LearningPath
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        // The outer receiver exposes analytics' internal dataManager and userManager; the inner
        // receiver is the dispatcher, which supplies the builder and the send call.
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    put(CONTEXT_FIELD, LearningPathContext.VIEWING_PATH.value)
                    put(IS_PATH_EDITOR, learningPath.isOwner(userManager.user))
                    // isUserEnrolled is read when send() runs, so calling it before or after the
                    // enrollment change decides which value is reported.
                    put(IS_ENROLLED_IN_PATH, learningPath.isUserEnrolled)
                    put(PATH_IS_PUBLIC, learningPath.isPublic)
                    put(PATH_ID_FIELD, learningPath.id)
                }.build())
            }
        }
    }
}
