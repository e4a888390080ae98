/*
 * Shows a B2B user's courses, and adds learning paths to the list controller only in purchased
 * mode with learning paths enabled. A change to the view model's paths triggers a fetch without
 * refresh. Each fetch copies the path state into the controller before the base fetch runs.
 */
package com.veltaren.android.mycourses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.ufg.R

class B2bMyCoursesFragment : AbstractMyCoursesFragment<B2bMyCoursesViewModel, B2bMyCoursesRvController>() {
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        (viewModel as B2bMyCoursesViewModel).paths.onPropertyChanged { fetchData(false) }
        return super.onCreateView(inflater, group, bundle)
    }

    override val zeroStateDescriptionId: Int get() {
        val vm = viewModel as B2bMyCoursesViewModel
        // In purchased mode with learning paths enabled, the override message is shown; in any
        // other case, the default message is shown.
        return if (vm.currentMode == MyCoursesMode.PURCHASED && vm.b2bDataManager.isLearningPathEnabled()) R.string.b2b_my_learning_zero_state_override else R.string.your_courses_will_be_go_here
    }

    override fun fetchData(refresh: Boolean) {
        (rvController as B2bMyCoursesRvController).apply {
            isLearningPathsEnabled = (viewModel as B2bMyCoursesViewModel).run {
                currentMode == MyCoursesMode.PURCHASED && b2bDataManager.isLearningPathEnabled()
            }
            learningPaths = (viewModel as B2bMyCoursesViewModel).paths
            faviconPath = (viewModel as B2bMyCoursesViewModel).learningPathDataManager.faviconUrl
            hasMorePaths = (viewModel as B2bMyCoursesViewModel).hasMorePaths
        }
        // The controller fields are set first, so they hold the current learning-path state before
        // the base fetch runs.
        super.fetchData(refresh)
    }

    companion object
}
