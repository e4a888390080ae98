/*
 * Serves learning-path lists by combining a local store (learningPathModel) with remote calls
 * through apiClient. Enrolled paths are read from the store first and fetched through the
 * enrolled-paths use case only when the store has none. Paged lists go through loadLearningPaths,
 * which tries loadLocal for an unforced first page and otherwise calls loadRemote. Each remote
 * page is saved through savePaths, and the list savePaths returns is what callers get back. Page
 * size is fixed at 20 in both the local and remote paths.
 */
package com.veltaren.android.learningpath

import com.veltaren.android.B2BDataManager
import com.veltaren.android.api.ApiClient
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.commonui.core.model.SimplePagedResult
import com.veltaren.android.core.coroutine.retryingRequest
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.data.model.Relations
import com.veltaren.android.learningpath.group.fragment.LearningPathType
import com.veltaren.android.learningpath.group.fragment.LearningPathType.ALL
import com.veltaren.android.learningpath.group.fragment.LearningPathType.ENROLLED
import com.veltaren.android.learningpath.group.fragment.LearningPathType.MINE
import com.veltaren.android.learningpath.group.fragment.LearningPathType.ORGANIZED
import com.veltaren.android.usecase.UpdateEnrolledLearningPathsUseCase
import io.reactivex.Completable
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import javax.inject.Inject

/**
 * A DataManager to fetch data for learning paths.
 */
class LearningPathDataManager @Inject constructor(
    private val b2bDataManager: B2BDataManager,
    private val updateEnrolledLearningPathsUseCase: UpdateEnrolledLearningPathsUseCase,
    private val learningPathModel: LearningPathModel,
    private val apiClient: ApiClient,
) : DataManager() {

    companion object {
        const val initialOffset = 0
    }

    /**
     * Read once, when the manager is constructed, so a later change to the stored value is not
     * seen by this instance.
     */
    val faviconUrl: String? = b2bDataManager.securePreferences.getString("ufb_favicon_url")

    suspend fun loadInitialEnrolledPaths(limit: Int): List<LearningPath> {
        // With the feature off, neither the store nor the network is touched.
        if (!b2bDataManager.isLearningPathEnabled()) return emptyList()
        val cached = learningPathModel.loadEnrolledPaths(limit)
        if (cached.isNotEmpty()) return cached

        // The store had nothing, so fetch without forcing a refresh, then read the store again.
        // Any failure is logged at debug level and becomes an empty list instead of propagating.
        return try {
            updateEnrolledPaths(refresh = false).await()
            learningPathModel.loadEnrolledPaths(limit)
        } catch (t: Throwable) {
            Timber.d(t)
            emptyList()
        }
    }

    internal suspend fun loadLearningPaths(
        pathType: LearningPathType,
        folderId: Long,
        page: Page,
        forceRefresh: Boolean,
        relations: Relations,
        searchTerm: String?,
        sorting: LearningPathSorting?,
    ): PagedResult<LearningPath> {
        // Only ALL (the published paths) has a local copy; loadLocal returns null for the other
        // types, so they always go to the network.
        val existingData = if (forceRefresh || page.isPastFirstPage) null else loadLocal(pathType, relations)
        // A non-null local result is returned as is; null falls back to the network.
        return existingData ?: loadRemote(
            pathType = pathType,
            folderId = folderId,
            page = page,
            searchTerm = searchTerm,
            sorting = sorting
        )
    }

    private suspend fun loadLocal(
        pathType: LearningPathType,
        relations: Relations
    ): PagedResult<LearningPath>? {
        return when (pathType) {
            ENROLLED, MINE, ORGANIZED -> null
            ALL -> {
                val paths = learningPathModel.getPublishedPaths(relations)
                // Reports more pages when the list is empty or exactly full. For example, 0 cached
                // gives true, 13 gives false and 20 gives true.
                val hasMore = paths.isEmpty() || paths.size == 20
                SimplePagedResult(paths, hasMore)
            }
        }
    }

    private suspend fun loadRemote(
        pathType: LearningPathType,
        folderId: Long,
        page: Page,
        searchTerm: String?,
        sorting: LearningPathSorting?,
    ): PagedResult<LearningPath> {
        // Retried with exponential backoff on I/O and retryable HTTP errors
        val pagedPaths = retryingRequest {
            when (pathType) {
                // ENROLLED and MINE share one endpoint, told apart by pathType.key; only these
                // types pass the search term and sort key.
                ENROLLED, MINE -> apiClient.getPaths(
                    pathType.key,
                    page.pageNum,
                    20,
                    searchTerm,
                    sorting?.sortKey
                )
                // Only this type uses folderId; the other types ignore it.
                ORGANIZED -> apiClient.getFolderPaths(
                    folderId,
                    page.pageNum,
                    20
                )
                ALL -> apiClient.getPublishedPaths(
                    page.pageNum,
                    20
                )
            }
        }

        // Saved with the model's default relations, whatever relations the caller asked for.
        val paths = learningPathModel.savePaths(pagedPaths.results, learningPathModel.defaultRelations)

        // The server's hasMore and total pass through unchanged.
        return PagedResult(paths, pagedPaths.hasMore, total = pagedPaths.total)
    }

    /**
     * Returns an already-complete Completable when the feature is off, so callers can await the
     * result either way.
     */
    fun updateEnrolledPaths(refresh: Boolean): Completable =
        if (b2bDataManager.isLearningPathEnabled()) {
            updateEnrolledLearningPathsUseCase.execute(NoParams, true, refresh)
        } else {
            Completable.complete()
        }
}
