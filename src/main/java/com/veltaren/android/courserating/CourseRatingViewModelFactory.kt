package com.veltaren.android.courserating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.coursetaking.CourseTakingContext
import javax.inject.Inject

/**
 * Builds the rating sheet's view model from the injected course-taking context and API client.
 */
class CourseRatingViewModelFactory @Inject constructor(
    private val courseTakingContext: CourseTakingContext,
    private val apiClient: UdemyAPI20Client,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        CourseRatingViewModel(courseTakingContext, apiClient) as T
}
