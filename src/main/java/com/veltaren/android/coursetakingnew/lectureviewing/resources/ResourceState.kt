/*
 * Immutable snapshot of the resources panel, holding loading and error flags, the asset list and
 * the resource currently open.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.resources

import com.veltaren.android.coursetakingnew.resources.ResourcesViewModel
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.lecture.LectureUniqueId

/**
 * The defaults describe an idle panel with no assets, lastLectureId set to INVALID and content
 * type CONTENT_TYPE_OTHER; updates go through the data class copy().
 */
data class ResourceState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val assets: List<Asset> = emptyList(),
    val lastLectureId: LectureUniqueId = LectureUniqueId.INVALID,
    val currentUrl: String = "",
    val currentTitle: String = "",
    val currentContentType: ResourcesViewModel.ContentType = ResourcesViewModel.ContentType.CONTENT_TYPE_OTHER,
)
