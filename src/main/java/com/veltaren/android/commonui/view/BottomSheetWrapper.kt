package com.veltaren.android.commonui.view

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.veltaren.android.ufg.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * BottomSheetWrapper is a reusable composable function that encapsulates the logic for
 * displaying a modal bottom sheet.
 *
 * @param parent The parent ViewGroup from which the compose view will be removed.
 * @param composeView The ComposeView that hosts the bottom sheet.
 * @param content The composable content to be displayed inside the bottom sheet.
 * @param onDismiss A callback function that is invoked when the bottom sheet is dismissed.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun BottomSheetWrapper(
    parent: ViewGroup,
    composeView: ComposeView,
    content: @Composable (() -> Unit) -> Unit,
    onDismiss: () -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet moves only between Hidden and Expanded, so the
    // PartiallyExpanded branch below has nothing to do.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Tells the initial Hidden state apart from Hidden after a dismissal; without it the view
    // would be removed before the sheet ever appeared.
    var isSheetOpened by remember { mutableStateOf(false) }
    val systemUiController: SystemUiController = rememberSystemUiController()
    val statusBarColor = colorResource(R.color.daynight_bg)
    val tonalElevation = dimensionResource(R.dimen.common_side_padding_0)

    @Suppress("ModifierMissing")
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.safeDrawingPadding(),
        sheetState = modalBottomSheetState,
        containerColor = statusBarColor,
        tonalElevation = tonalElevation,
    ) {
        // The callback handed to content hides the sheet with animation; reaching Hidden then
        // removes the view below.
        content {
            coroutineScope.launch { modalBottomSheetState.hide() }
        }
        val black = colorResource(R.color.black)
        if (!isSystemInDarkTheme()) {
            // Light theme only. Keyed on the controller so it runs once while the sheet content is
            // composed, and onDispose resets the icons when it leaves.
            DisposableEffect(systemUiController) {
                // update the status bar color to match the bottom sheet.
                systemUiController.setStatusBarColor(
                    black,
                    darkIcons = true,
                )

                onDispose {
                    systemUiController.setStatusBarColor(
                        black,
                        darkIcons = false,
                    )
                }
            }
        }
    }
    // Back hides the sheet instead of taking the default back action; removal follows once the
    // state reaches Hidden.
    BackHandler {
        coroutineScope.launch {
            modalBottomSheetState.hide()
        }
    }

    // A hidden sheet that was already opened removes its view; on first composition it is shown instead.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        when (modalBottomSheetState.currentValue) {
            SheetValue.PartiallyExpanded -> {}
            SheetValue.Expanded -> isSheetOpened = true
            SheetValue.Hidden -> {
                if (isSheetOpened) {
                    // Removing the host view disposes this composition, which also ends the
                    // effects above.
                    parent.removeView(composeView)
                } else {
                    // Set before suspending, so the next Hidden value removes the view instead of
                    // showing it again.
                    isSheetOpened = true
                    delay(200)
                    modalBottomSheetState.show()
                }
            }
        }
    }
}
