/*
 * Activity helpers that lay a themed Compose bottom sheet over a view group, mark the window
 * secure, or remove one view by id. addContentToView builds a ComposeView whose content is
 * BottomSheetWrapper inside AppTheme, passing it the group and that ComposeView, and appends it as
 * the group's last child.
 */
package com.veltaren.android.commonui.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.veltaren.android.commonui.compose.theme.AppTheme
import com.veltaren.android.commonui.view.BottomSheetWrapper

fun addContentToView(
    group: ViewGroup,
    content: @Composable (() -> Unit) -> Unit,
    onDismiss: () -> Unit
) {
    val composeView = ComposeView(group.context).apply {
        setContent {
            AppTheme {
                BottomSheetWrapper(group, this, content, onDismiss)
            }
        }
    }
    group.addView(composeView)
}

fun Activity.setWindowSecure() {
    // FLAG_SECURE keeps the window out of screenshots and non-secure displays; with no window,
    // nothing changes.
    window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

fun ComponentActivity.removeOverlayView() {
    val rootView = findViewById<View>(android.R.id.content) as ViewGroup
    val fragmentContainer = rootView.findViewById<View>(985)
    fragmentContainer?.let {
        rootView.removeView(it)
    }
}

fun ComponentActivity.showAsBottomSheet(
    content: @Composable (() -> Unit) -> Unit
) {
    val rootView = findViewById<View>(android.R.id.content) as ViewGroup
        addContentToView(rootView, content) {}
}
