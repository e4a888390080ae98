package com.veltaren.android.user.auth

import androidx.fragment.app.FragmentActivity
import com.veltaren.android.activity.MainActivity

/**
 * Asks the user to confirm signing out; [onConfirm] runs only on confirmation.
 */
interface LogoutDialog {
    fun show(activity: MainActivity, onConfirm: (activity: FragmentActivity) -> Unit)
}
