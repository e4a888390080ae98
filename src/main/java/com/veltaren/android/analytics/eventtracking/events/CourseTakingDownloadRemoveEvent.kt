/*
 * Records removal of a download while a course is being taken, with the UI region it happened in.
 * The constructor is private, so callers build instances through create, which passes its three
 * arguments through unchanged.
 */
package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.android.analytics.eventtracking.eventnode.CourseTakingHeader
import com.veltaren.android.analytics.eventtracking.eventnode.Curriculum
import com.veltaren.eventtracking.nodes.ClientEvent

class CourseTakingDownloadRemoveEvent private constructor(
    val courseTakingHeader: CourseTakingHeader?,
    val curriculum: Curriculum?,
    val uiRegion: String,
) : ClientEvent() {
    companion object {
        /**
         * Header and curriculum may be null; only uiRegion is required.
         */
        fun create(
            header: CourseTakingHeader?,
            curriculum: Curriculum?,
            uiRegion: String
        ): CourseTakingDownloadRemoveEvent {
            return CourseTakingDownloadRemoveEvent(
                header,
                curriculum,
                uiRegion
            )
        }
    }
}
