package com.veltaren.android.helper

import com.veltaren.android.core.context.getApplicationContext

/**
 * Facts about the app that analytics events carry.
 */
object AnalyticsHelper {
    /**
     * The app's name as the launcher shows it.
     */
    @JvmStatic
    val appName: String
        get() = getApplicationContext().run { applicationInfo.loadLabel(packageManager).toString() }
}
