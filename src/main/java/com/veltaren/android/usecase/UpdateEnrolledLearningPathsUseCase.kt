package com.veltaren.android.usecase

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.core.usecase.CachingStrategy
import com.veltaren.android.core.usecase.CompletableUseCase
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.model.learningpath.ApiLearningPath
import com.veltaren.android.di.UserModule
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Fetches every page of the user's enrolled learning paths and replaces the stored ones with them.
 */
class UpdateEnrolledLearningPathsUseCase @Inject constructor(
    private val apiClient: B2BApiClient,
    private val learningPathModel: LearningPathModel,
    @Named(UserModule.UPDATE_ENROLLED_LEARNING_PATHS_CACHE) cache: CachingStrategy
) : CompletableUseCase<NoParams>(cache) {

    override fun doCreateCompletable(useCaseParams: NoParams, useCache: Boolean): Completable =
        rxCompletable(Dispatchers.IO) {
            val paths = mutableListOf<ApiLearningPath>()
            var page = 1
            do {
                val result = apiClient.getEnrolledLearningPaths(page++, PAGE_SIZE)
                paths += result.results
            } while (result.hasMore)
            learningPathModel.replaceAll(paths)
        }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
