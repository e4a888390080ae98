/*
 * Reads this app's own version code and name from the package manager, each looked up once on
 * first access.
 */
package com.veltaren.android.util

import android.content.Context

class VersionUtils(context: Context) {
    val versionCode by lazy { context.packageManager.getPackageInfo(context.packageName, 0).versionCode }
    val versionName by lazy { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
}
