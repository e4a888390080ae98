/*
 * Reports a caller-named event about one learning path, carrying the organization id and four path
 * properties but no context field. The dispatcher, the event name and the LearningPathAnalytics
 * instance come from the constructor; that instance supplies dataManager for the organization id
 * and userManager for the current user. send() reads every value when it runs, so calling it again
 * after the path changes reports the new state.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_ENROLLED_IN_PATH
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_PATH_EDITOR
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_IS_PUBLIC

internal class CollapseSectionSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val learningPath: LearningPath
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    // The editor flag is computed on each send from the user currently held by
                    // userManager, not stored when the object is built.
                    put(IS_PATH_EDITOR, learningPath.isOwner(userManager.user))
                    put(IS_ENROLLED_IN_PATH, learningPath.isUserEnrolled)
                    put(PATH_IS_PUBLIC, learningPath.isPublic)
                    put(PATH_ID_FIELD, learningPath.id)
                }.build())
            }
        }
    }
}
