package com.veltaren.android.core.util

import android.content.Context
import javax.inject.Inject
import javax.inject.Named

/**
 * Tells the app flavors apart, such as China and UFB (Business). It takes the string value
 * of the flavor and the Android Context to get the package name.
 */
class AppFlavor @Inject constructor(@Named(FLAVOR) private val flavor: String, private val appContext: Context) {

    fun isChina(): Boolean {
        // Exact, case-sensitive match on the flavor string.
        return flavor == "china"
    }

    /**
     * Substring match anywhere in the package name.
     */
    fun isUfbBuild() = appContext.packageName // ufb builds have ufb in the applicationId
        .contains(
            "ufb"
        )

    fun isUdemyPackage(): Boolean {
        // Only these two exact package names count. Any other suffix returns false.
        return appContext.packageName == "com.veltaren.android" || appContext.packageName == "com.veltaren.android.dev"
    }

    fun isUfgBuild(): Boolean {
        // Every ufb build also counts as a ufg build.
        return isUfbBuild() || appContext.packageName // ufg builds have ufg in the applicationId
            .contains(
                "ufg"
            )
    }

    /**
     * The shopping cart is a consumer-app feature: the business builds have none.
     */
    fun supportsCart(): Boolean = !isUfgBuild()

    companion object {
        /** Name of the flavor string binding. */
        const val FLAVOR = "app_flavor"
    }
}
