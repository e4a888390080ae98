/*
 * Reports that a path folder was viewed, sending just the organization id and the folder id.
 * LearningPathAnalytics.viewedPathFolder creates it with the "Viewed path folder" event name and
 * sends it at once.
 */
package com.veltaren.android.learningpath.analytics

import com.veltaren.android.analytics.dispatcher.Dispatcher
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.FOLDER_ID
import com.veltaren.android.learningpath.analytics.LearningPathAnalytics.Companion.ORGANIZATION_ID_FIELD

internal class ViewedPathFolderSend(
    private val dispatcher: Dispatcher<*>,
    private val event: String,
    private val analytics: LearningPathAnalytics,
    private val folderId: Long
) {
    // Builds the event properties and tracks them directly on the dispatcher.
    fun send() {
        with(analytics) {
            with(dispatcher) {
                sendEventWithParams(event, newEventBuilder().apply {
                    put(ORGANIZATION_ID_FIELD, dataManager.getOrganizationId())
                    // For example, folderId 9 is sent as folder_id 9.
                    put(FOLDER_ID, folderId)
                }.build())
            }
        }
    }
}
