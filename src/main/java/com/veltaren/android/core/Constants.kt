/*
 * Derives key strings from the package name, read when the object first initializes, so the global
 * context must be set before then.
 */
package com.veltaren.android.core

import com.veltaren.android.core.context.applicationContext

object Constants {
    @JvmField
    val packageName: String = applicationContext.packageName
    val userIdKey = "$packageName.user.id"
    val backdoorLoginKey = "$packageName.user.backdoor_login"
}
