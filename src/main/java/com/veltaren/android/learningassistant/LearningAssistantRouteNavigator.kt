/*
 * Narrows the shared route navigator to a learning-assistant type without adding any behaviour.
 * The private constructor leaves the builder as the only way to get an instance. The builder
 * builds a generic navigator during composition, then hands that navigator's controller, bottom
 * sheet navigator and sheet callbacks to this subclass.
 */
package com.veltaren.android.learningassistant

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.veltaren.android.commonui.compose.RouteNavigator

@OptIn(ExperimentalMaterialNavigationApi::class)
class LearningAssistantRouteNavigator private constructor(
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    openBottomSheet: (String) -> Unit,
    closeBottomSheet: () -> Unit,
) : RouteNavigator(
    navController,
    bottomSheetNavigator,
    openBottomSheet,
    closeBottomSheet,
) {
    /**
     * By default the half-expanded sheet state is skipped and back presses do nothing; both
     * settings go to the parent builder.
     */
    class Builder(
        private val skipHalfExpanded: Boolean = true,
        private val onBackPressed: () -> Unit = {},
    ) : RouteNavigator.Builder(skipHalfExpanded, onBackPressed) {
        // Must be called from composition, because the generic builder's build creates the
        // navigation parts there.
        @Composable
        override fun build(): LearningAssistantRouteNavigator = RouteNavigator.Builder(
            skipHalfExpanded,
            onBackPressed,
        ).build().run {
            // Inside run, these four names refer to the generic navigator's properties, so the new
            // instance reuses the same objects.
            LearningAssistantRouteNavigator(
                navController,
                bottomSheetNavigator,
                openBottomSheet,
                closeBottomSheet,
            )
        }
    }
}
