/*
 * Groups a navigation controller, a bottom-sheet navigator and callbacks that open or close a
 * sheet. The nested Builder creates all of these inside composition. build() remembers the
 * controller, a modal sheet state that starts hidden and the sheet navigator. It then adds the
 * sheet navigator to the controller's navigator provider and returns the bundle.
 */
package com.veltaren.android.commonui.compose

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

@ExperimentalMaterialNavigationApi
open class RouteNavigator(
    val navController: NavHostController,
    val bottomSheetNavigator: BottomSheetNavigator,
    val openBottomSheet: (route: String) -> Unit,
    val closeBottomSheet: () -> Unit
) {
    /**
     * skipHalfExpanded is passed to the sheet state, and onBackPressed becomes the close callback.
     */
    open class Builder constructor(
        private val skipHalfExpanded: Boolean = false,
        private val onBackPressed: () -> Unit
    ) {
        @Composable
        open fun build(): RouteNavigator {
            val navController: NavHostController = rememberNavController()
            val bottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = skipHalfExpanded
            )
            // remember keeps one navigator tied to this sheet state across recompositions.
            val bottomSheetNavigator = remember { BottomSheetNavigator(bottomSheetState) }

            // Opening a sheet is an ordinary navigate(route). Closing calls the back handler
            // rather than hiding the sheet state directly.
            val navigator = RouteNavigator(
                navController,
                bottomSheetNavigator,
                { route ->
                    navController.navigate(route)
                },
                { onBackPressed() }
            )
            // This runs on each call to build(), after the navigator object has been built.
            navController.navigatorProvider.addNavigator(bottomSheetNavigator)
            return navigator
        }
    }
}
