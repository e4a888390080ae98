/*
 * Shows a message in the scaffold's snackbar host without blocking the caller. A new coroutine is
 * needed because showSnackbar suspends until the snackbar is dismissed.
 */
package com.veltaren.android.coursetakingnew

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowSnackbarAction(
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (String) -> Unit {

    override fun invoke(message: String) {
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(message)
        }
    }
}
