/*
 * Declares four navigation actions: all paths, edited paths, a given folder, or back.
 */
package com.veltaren.android.learningpath.group

import com.veltaren.android.data.model.LearningPathFolder

interface LearningPathGroupsNavigator {
    fun openAllPaths()
    fun openEditedPaths()
    fun navigateBack()
    fun openFolder(folder: LearningPathFolder)
}
