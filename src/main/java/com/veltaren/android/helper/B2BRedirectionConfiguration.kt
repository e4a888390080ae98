package com.veltaren.android.helper

import androidx.fragment.app.FragmentActivity

/**
 * Where a business build sends the user to get the app.
 */
interface B2BRedirectionConfiguration {
    fun redirectToAppStore(context: FragmentActivity)
}
