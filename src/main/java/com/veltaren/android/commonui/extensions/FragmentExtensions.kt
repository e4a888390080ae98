/*
 * Fragment helpers that read typed arguments with fallbacks and show Compose content as a bottom
 * sheet over the host activity's content view.
 */
package com.veltaren.android.commonui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.veltaren.android.subview.mainnav.AccountFragment

fun Fragment.getLongArgument(key: String, defaultValue: Long): Long =
    arguments?.getLong(key, defaultValue) ?: defaultValue

/**
 * Both a null arguments bundle and a missing key yield an empty string.
 */
fun Fragment.getStringArgument(key: String): String =
    arguments?.getString(key, "").orEmpty()

fun Fragment.getBooleanArgument(key: String, defaultValue: Boolean): Boolean =
    arguments?.getBoolean(key, defaultValue) ?: defaultValue

fun Fragment.showAsBottomSheet(content: @Composable (() -> Unit) -> Unit, onDismiss: () -> Unit) {
    // requireActivity throws when the fragment is not attached to an activity.
    val rootView = requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
    addContentToView(rootView, content) { onDismiss() }
}

fun AccountFragment.showAccountAsBottomSheet(
    content: @Composable (() -> Unit) -> Unit) {
    showAsBottomSheet(content) {
    }
}
