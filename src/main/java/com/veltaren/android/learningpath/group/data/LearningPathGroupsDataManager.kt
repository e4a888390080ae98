package com.veltaren.android.learningpath.group.data

import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.data.dao.LearningPathFolderModel
import kotlinx.coroutines.rx2.rxMaybe

class LearningPathGroupsDataManager(private val apiClient: B2BApiClient, private val learningPathFolderModel: LearningPathFolderModel) {

    // Uses the stored folders unless a refresh is requested or nothing is stored; otherwise loads them from the API.
    fun loadLearningPathCustomGroups(refresh: Boolean) = rxMaybe {
        val folders = if (refresh) {
            null
        } else {
            learningPathFolderModel.dao.getAll()
        }

        // An empty stored list counts as missing, so it is fetched again rather than emitted.
        if (folders.isNullOrEmpty()) {
            val folderItems = apiClient.getLearningPathFolderTags()
            // A null API response leaves the block null, so the Maybe completes without emitting.
            folderItems?.let { learningPathFolderModel.saveFolders(it.results) }
        } else {
            folders
        }
    }
}
