package com.veltaren.android.dao.model

import com.veltaren.android.data.model.LectureCompositeId

/**
 * What changed in a [Curriculum], as its events report it.
 */
abstract class CurriculumChangeEvent

/** The curriculum's items were rebuilt. */
object StructuralChangeEvent : CurriculumChangeEvent()

/** The lecture [compositeId] downloaded [progress] (0..1) of its content. */
class DownloadProgressEvent(val compositeId: LectureCompositeId, val progress: Float) : CurriculumChangeEvent()

/**
 * Download states changed for [items]; [overallChanged] when the counts of downloaded or
 * downloading chapters changed too.
 */
class DownloadChangeEvent(val overallChanged: Boolean, val items: List<CurriculumItem>) : CurriculumChangeEvent()
