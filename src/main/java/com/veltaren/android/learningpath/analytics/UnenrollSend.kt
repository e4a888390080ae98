/*
 * Reports an unenroll event from the path-viewing screen with the same properties as EnrollSend:
 * the organization id, VIEWING_PATH context, editor, enrollment and public flags, and path id.
 * Each send() pulls these from the path and the analytics collaborators at that moment.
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

internal class UnenrollSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val learningPath: LearningPath
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        // analytics provides dataManager and userManager; the dispatcher provides the builder and
        // the send call.
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    put(CONTEXT_FIELD, LearningPathContext.VIEWING_PATH.value)
                    put(IS_PATH_EDITOR, learningPath.isOwner(userManager.user))
                    // isUserEnrolled is read when send() runs, so calling it before or after the
                    // path's enrollment state changes decides the reported value.
                    put(IS_ENROLLED_IN_PATH, learningPath.isUserEnrolled)
                    put(PATH_IS_PUBLIC, learningPath.isPublic)
                    put(PATH_ID_FIELD, learningPath.id)
                }.build())
            }
        }
    }
}
