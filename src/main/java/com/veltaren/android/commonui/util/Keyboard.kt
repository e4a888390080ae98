/*
 * Hides the soft keyboard for an activity using the window token of its focused view.
 */
package com.veltaren.android.commonui.util

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

object Keyboard {
    /**
     * Hide keyboard if visible.
     */
    fun hideKeyboard(activity: FragmentActivity) {
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, there is no token and nothing is hidden.
        activity.currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
