/*
 * Reports a tap on a course inside a viewed learning path. It sends the VIEWING_PATH context, the
 * organization id, the editor, enrollment and public flags, the path id, and the course id given
 * at construction. These are the same path properties as TappedCoursePortionSend, without the
 * portion id.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.CONTEXT_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.COURSE_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_ENROLLED_IN_PATH
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.IS_PATH_EDITOR
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_IS_PUBLIC

internal class TappedCourseSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val learningPath: LearningPath,
    private val courseId: Long
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        // analytics is the outer receiver, so its internal dataManager and userManager can be read
        // without qualifiers inside the dispatcher block.
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    put(CONTEXT_FIELD, LearningPathContext.VIEWING_PATH.value)
                    put(IS_PATH_EDITOR, learningPath.isOwner(userManager.user))
                    put(IS_ENROLLED_IN_PATH, learningPath.isUserEnrolled)
                    put(PATH_IS_PUBLIC, learningPath.isPublic)
                    put(PATH_ID_FIELD, learningPath.id)
                    // courseId is the only value not taken from the path or from analytics; for
                    // example, 42 is sent as course_id 42.
                    put(COURSE_ID_FIELD, courseId)
                }.build())
            }
        }
    }
}
