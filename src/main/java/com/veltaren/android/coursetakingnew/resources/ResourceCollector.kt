/*
 * Folds each emission of a flow of Resource results for one lecture's attachments into the
 * ResourcesViewModel's state. A success stores the list and the lecture id. An error sets hasError
 * and logs it. Loading only updates isLoading.
 */
package com.veltaren.android.coursetakingnew.resources

import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetakingnew.lectureviewing.resources.ResourceState
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ResourceCollector(
    private val viewModel: ResourcesViewModel,
    private val lectureUniqueId: LectureUniqueId
): FlowCollector<Resource<List<Attachment>>> {

    override suspend fun emit(value: Resource<List<Attachment>>) {
        when (value) {
            is Resource.Success -> {
                with(viewModel) {
                    // A success whose data is null leaves the state untouched, so isLoading and
                    // any earlier hasError stay as they were.
                    value.data?.let {
                        state.value = getState().copy(
                            hasError = false,
                            lectures = it,
                            lectureUniqueId = lectureUniqueId
                        )
                    }
                }
            }
            is Resource.HttpError -> {
                // HTTP and non-HTTP failures are handled the same way: the earlier list is kept
                // and only hasError is set.
                viewModel.state.value = viewModel.getState().copy(
                    hasError = true
                )
                Timber.e(value.error)
            }
            is Resource.NonHttpError -> {
                viewModel.state.value = viewModel.getState().copy(
                    hasError = true
                )
                Timber.e(value.error)
            }
            is Resource.Loading -> {
                // Only isLoading changes here; hasError stays set from an earlier failure until a
                // success with data clears it.
                viewModel.state.value = viewModel.getState().copy(
                    isLoading = value.isLoading
                )
            }
        }
    }
}
