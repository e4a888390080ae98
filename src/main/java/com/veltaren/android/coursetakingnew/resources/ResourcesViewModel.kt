package com.veltaren.android.coursetakingnew.resources

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.lectureviewing.resources.ResourceState
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.coroutines.launch

class ResourcesViewModel(
    private val resourceRepository: ResourceRepository,
    private val navigator: LectureExtrasNavigator,
    val courseId: Long
) : ViewModel() {
    @JvmField
    val state: MutableState<ResourceState> = mutableStateOf(ResourceState())

    /**
     * Returns the current snapshot value. Callers copy it before writing it back.
     */
    fun getState(): ResourceState {
        return state.value
    }

    /**
     * Loads the lecture's resources into the state. The lecture is kept as lastLectureId, so a
     * retry loads the same lecture again.
     */
    fun refresh(lectureId: LectureUniqueId) {
        viewModelScope.launch {
            resourceRepository.fetchLectureResources(courseId, lectureId).collect { resource ->
                state.value = when (resource) {
                    is Resource.Loading -> getState().copy(isLoading = resource.isLoading, lastLectureId = lectureId)
                    is Resource.Success -> getState().copy(
                        isLoading = false, hasError = false, assets = resource.data ?: emptyList(), lastLectureId = lectureId
                    )
                    else -> getState().copy(isLoading = false, hasError = true, lastLectureId = lectureId)
                }
            }
        }
    }

    /**
     * The lecture being viewed changed: its resources are loaded. A null lecture leaves the state as it is.
     */
    fun onLectureUpdated(lecture: Lecture?) {
        lecture?.let { refresh(it.uniqueId) }
    }
}
