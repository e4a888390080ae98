package com.veltaren.android.coursetakingnew.resources

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.lectureviewing.resources.ResourceState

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
}
