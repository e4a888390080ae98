/*
 * Builds an analytics client event for a selected course resource, turning raw asset and lecture
 * types into the string labels carried by its Resource, Lecture and Course nodes.
 */
package com.veltaren.android.coursetakingnew.resources.pager

import com.veltaren.android.analytics.eventtracking.eventnode.Course
import com.veltaren.android.analytics.eventtracking.eventnode.Lecture
import com.veltaren.android.analytics.eventtracking.eventnode.Resource
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureType
import com.veltaren.eventtracking.nodes.ClientEvent

class ResourceSelected(
    val resource : Resource,
    val lecture : Lecture,
    val course: Course,
) : ClientEvent() {

    companion object {
        /**
         * Factory that derives the labels, so callers pass only ids and raw types.
         */
        fun create(
            resourceId: Long,
            assetType: AssetType,
            lectureId: Long,
            type: LectureType?,
            courseId: Long,
        ) : ResourceSelected {
            // Mashup assets are reported as "video_mashup"; every other asset type uses its enum
            // name unchanged.
            val resourceType = if (assetType == AssetType.Mashup) "video_mashup" else assetType.name
            val resource = Resource(resourceId,resourceType)
            // A null lecture type, or any type not listed, falls to "missing_content".
            val resourceLectureType = when (type) {
                LectureType.LECTURE -> "video"
                // Quiz, checkpoint and practice lectures all share one label.
                LectureType.QUIZ,LectureType.CHECKPOINT, LectureType.PRACTICE -> "external_link"
                LectureType.CHAPTER -> "article"
                else -> "missing_content"
            }
            val lecture = Lecture(lectureId,resourceLectureType)
            val course = Course(courseId)
            return ResourceSelected(resource, lecture,course)
        }
    }


}
