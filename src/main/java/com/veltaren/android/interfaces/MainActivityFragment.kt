package com.veltaren.android.interfaces

import android.content.Context

/**
 * A fragment shown as a tab of the main screen.
 */
interface MainActivityFragment {
    /**
     * The title the main screen's toolbar shows for this tab.
     */
    fun getTitle(context: Context): String?

    fun scrollToTop()

    fun shouldShowToolbar(): Boolean = true

    fun shouldShowAppBar(): Boolean = true
}
