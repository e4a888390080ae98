package com.instabug.library.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build

internal object AppUtils {

    /**
     * getInstallSourceInfo exists only from API 30 (R). The version check below guards it, which
     * is why NewApi lint is suppressed.
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun getInstallerPackageName(context: Context?): String? {
        // Stays null when context or its packageManager is null, or when no installer is reported.
        var installerPackage: String? = null
        if (context != null && context.packageManager != null) {
            installerPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // should use the new function for Build.Version_Codes.R an above
                try {
                    // This throws NameNotFoundException for an unknown package. Any throwable
                    // falls back to the deprecated call.
                    context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } catch (e: Throwable) {
                    // try to fallback to the deprecated one
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(context.applicationContext.packageName)
                }
            } else {
                // should use the deprecated function for Build.Version_Codes less than R
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.applicationContext.packageName)
            }
        }
        return installerPackage
    }

    /**
     * True when a running process of this package has foreground importance.
     */
    @JvmStatic
    fun isAppForeground(context: Context?): Boolean {
        val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val packageName = context?.packageName
        return activityManager?.runningAppProcesses?.takeIf { it.isNotEmpty() }?.firstOrNull {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName
        } != null
    }
}
