/*
 * Reports an event raised from the course portion player, identified by raw ids rather than a
 * LearningPath object. The properties are the organization id, the fixed COURSE_PORTION_PLAYER
 * context, and the path, course and portion ids passed to the constructor. No user or path-state
 * lookups happen here.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.CONTEXT_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.COURSE_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.COURSE_PORTION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.PATH_ID_FIELD

internal class GoFullCourseFromCoursePortionPlayerSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val pathId: Long,
    private val courseId: Long,
    private val coursePortionId: Long
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    // The context is fixed here, whereas TappedLearningPathSend takes it as a
                    // constructor argument.
                    put(CONTEXT_FIELD, LearningPathContext.COURSE_PORTION_PLAYER.value)
                    // Ids go out unchanged: for example, pathId 7, courseId 42 and coursePortionId
                    // 3 become path_id 7, course_id 42 and course_portion_id 3.
                    put(PATH_ID_FIELD, pathId)
                    put(COURSE_ID_FIELD, courseId)
                    put(COURSE_PORTION_ID_FIELD, coursePortionId)
                }.build())
            }
        }
    }
}
