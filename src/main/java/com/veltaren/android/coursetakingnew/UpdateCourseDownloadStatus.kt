/*
 * Collects the repository's download info for a course and, on each success, recomputes the
 * download summary from the curriculum; loading and error resources are ignored.
 */
package com.veltaren.android.coursetakingnew

import com.veltaren.android.core.repository.Resource
import kotlinx.coroutines.flow.collect

internal suspend fun CourseTakingViewModel.updateCourseDownloadStatusAsync(courseId: Long) {
    courseRepository.getCourseDownloadInfo(courseId).collect { resource ->
        when (resource) {
            is Resource.Success -> {
                updateCourseDownloadStateAsync()
            }
            is Resource.Loading -> {}
            is Resource.HttpError -> {}
            is Resource.NonHttpError -> {}
        }
    }
}
