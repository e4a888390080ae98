package com.veltaren.android.core.util

import javax.inject.Inject

import android.content.Context

/**
 * A simple class that can get version information for the app.
 *
 * @param context the context
 */
class VersionUtils @Inject constructor(context: Context) {
    /**
     * Package info is read on first access and then cached. versionName does its own lookup.
     */
    val versionCode by lazy {
        context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionCode
    }

    val versionName by lazy {
        context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionName
    }

    val packageName: String = context.packageName
}
