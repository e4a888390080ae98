/*
 * Reports a tap on a resource link in a viewed learning path. It sends the VIEWING_PATH context,
 * the organization id, the path's editor, enrollment and public flags, the path id, and the link
 * id under link_id. Path and user values are read at send time, not when the object is built.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.CONTEXT_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_ENROLLED_IN_PATH
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_PATH_EDITOR
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.LINK_ID
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_IS_PUBLIC

internal class TappedResourceSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val learningPath: LearningPath,
    private val linkId: Long
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    put(CONTEXT_FIELD, LearningPathContext.VIEWING_PATH.value)
                    // Editor status depends on the current userManager.user, so the same path can
                    // report different values for different users.
                    put(IS_PATH_EDITOR, learningPath.isOwner(userManager.user))
                    put(IS_ENROLLED_IN_PATH, learningPath.isUserEnrolled)
                    put(PATH_IS_PUBLIC, learningPath.isPublic)
                    put(PATH_ID_FIELD, learningPath.id)
                    // linkId is passed through unchanged; for example, 15 becomes link_id 15.
                    put(LINK_ID, linkId)
                }.build())
            }
        }
    }
}
