/*
 * Builds the screen's composable root: a Scaffold bound to the shared scaffold state, wrapping a
 * modal bottom sheet layout whose sheets come from the route navigator, with the animated
 * navigation host as its content. Instances are invoked as composable lambdas. Every constructor
 * argument is forwarded unchanged into AnimatedNavHostContent, so the lecture sheet state, the
 * lecture opener and the snackbar callback reach the navigation destinations.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.veltaren.android.commonui.compose.TopRoundedCornerShape

internal class OnCreateScaffold(
    private val lectureViewState: BottomSheetScaffoldState,
    private val scaffoldState: ScaffoldState,
    private val routeNavigator: CourseTakingRouteNavigator,
    private val activity: NewCourseTakingActivity,
    private val openLectureViewer: () -> Unit,
    private val showSnackbar: (String) -> Unit,
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    override fun invoke() {
        // IME padding is applied once, on the outer Scaffold, so everything inside sits above the
        // keyboard. The inner modifier does not repeat it.
        val modifier = Modifier
            .imePadding()
        Scaffold(
            scaffoldState = scaffoldState,
            modifier = modifier
        ) { innerPadding ->

            val modifier = Modifier
                .padding(innerPadding)
            // innerPadding keeps the sheet layout clear of the Scaffold's own slots.
            // AnimatedNavHostContent is built and invoked again on every composition of this
            // lambda.
            ModalBottomSheetLayout(
                bottomSheetNavigator = routeNavigator.bottomSheetNavigator,
                modifier = modifier,
                sheetShape = TopRoundedCornerShape,
                content = {
                    AnimatedNavHostContent(
                        lectureViewState,
                        scaffoldState,
                        routeNavigator,
                        activity,
                        openLectureViewer,
                        showSnackbar,
                    )()
                },
            )
        }
    }
}
