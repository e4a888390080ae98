/*
 * Declares how a lecture's assets within a course are loaded, delivered as a flow of Resource
 * states wrapping an asset list.
 */
package com.veltaren.android.coursetakingnew.resources

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.coroutines.flow.Flow

interface ResourceRepository {

    suspend fun fetchLectureResources(courseId: Long, uniqueId: LectureUniqueId): Flow<Resource<List<Asset>>>
}
