/*
 * Gives non-suspending callers a lecture looked up by its unique id through the injected lecture
 * model. The course and asset models are accepted but not kept.
 */
package com.veltaren.android.videonew.util

import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class VideoObjectTranslator @Inject constructor(
    private val lectureModel: LectureModel,
    courseModel: CourseModel,
    assetModel: AssetModel,
) {
    /**
     * Blocks the calling thread until loadByUniqueId finishes.
     */
    fun fromLectureUniqueId(lectureUniqueId: LectureUniqueId) =
        runBlocking {
            lectureModel.loadByUniqueId(lectureUniqueId)
        }
}
