/*
 * Captures the arguments of one CurriculumView call and repeats that call whenever it is invoked
 * as a composable lambda.
 */
package com.veltaren.android.coursetakingnew.curriculum

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.coursetakingnew.CourseTakingViewModel

private class CurriculumViewRestart(
    private val modifier: Modifier,
    private val routeNavigator: CourseTakingRouteNavigator,
    private val viewModel: CourseTakingViewModel,
    private val openLectureViewer: () -> Unit,
    private val showSnackbar: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The call passes viewModel first and routeNavigator fourth, unlike the constructor's
        // order, so check both orders when adding a parameter.
        CurriculumView(modifier, viewModel, openLectureViewer, routeNavigator, showSnackbar)
    }
}
