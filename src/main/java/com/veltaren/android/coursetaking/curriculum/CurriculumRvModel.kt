package com.veltaren.android.coursetaking.curriculum

import com.veltaren.android.data.model.DownloadState
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureSubType
import com.veltaren.android.data.model.lecture.LectureType

/**
 * One row of the curriculum list: a chapter or a lecture. Completion and download state change in
 * place so that rows bound later show the latest state.
 */
sealed class CurriculumRvModel(val compositeId: LectureCompositeId) {
    abstract var downloadState: DownloadState
}

class CurriculumChapterRvModel(
    compositeId: LectureCompositeId,
    val title: String,
    val index: Int,
    val downloadable: Boolean,
    override var downloadState: DownloadState
) : CurriculumRvModel(compositeId)

class CurriculumLectureRvModel(
    compositeId: LectureCompositeId,
    val type: LectureType,
    val subType: LectureSubType?,
    val title: String,
    val index: Int,
    val asset: AssetType,
    val description: String,
    val hasCaption: Boolean,
    val resourceCount: Int,
    var completed: Boolean,
    val downloadable: Boolean,
    override var downloadState: DownloadState,
    var progress: Int
) : CurriculumRvModel(compositeId)
