package com.veltaren.android.coursetakingnew.resources

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltaren.android.core.repository.Resource
import com.veltaren.android.coursetaking.resources.LectureExtrasNavigator
import com.veltaren.android.coursetakingnew.lectureviewing.resources.ResourceState
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URLConnection

class ResourcesViewModel(
    private val resourceRepository: ResourceRepository,
    private val navigator: LectureExtrasNavigator,
    val courseId: Long
) : ViewModel() {
    @JvmField
    val state: MutableState<ResourceState> = mutableStateOf(ResourceState())

    private var refreshJob: Job? = null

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
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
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

    /**
     * Puts the asset's URL (download URL first, as LectureExtrasNavigator opens it), title and
     * content type into the state. The content type is the mime type guessed from the URL's file name.
     */
    suspend fun prepareAsset(asset: Asset) {
        val url = asset.downloadUrl?.download?.ifBlank { null } ?: asset.externalUrl.orEmpty()
        val mimeType = URLConnection.guessContentTypeFromName(Uri.parse(url).lastPathSegment.orEmpty()).orEmpty()
        val contentType = when {
            mimeType == "application/pdf" -> ContentType.CONTENT_TYPE_PDF
            mimeType.startsWith("image/") -> ContentType.CONTENT_TYPE_IMAGE
            else -> ContentType.CONTENT_TYPE_OTHER
        }
        state.value = getState().copy(currentUrl = url, currentTitle = asset.title.orEmpty(), currentContentType = contentType)
    }

    /** The lecture an asset belongs to, as stored (for the resource's analytics). */
    suspend fun fetchLecture(compositeId: LectureCompositeId): Lecture? = navigator.lectureModel.loadByCompositeId(compositeId)

    enum class ContentType { CONTENT_TYPE_PDF, CONTENT_TYPE_IMAGE, CONTENT_TYPE_OTHER }

    companion object {
        /** Types handed to the device's viewer (LectureExtrasNavigator); PDFs and images are shown in the app's resource viewer. */
        val viewableTypes = setOf(ContentType.CONTENT_TYPE_OTHER)
    }
}
