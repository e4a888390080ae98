/*
 * Declares callbacks for token changes and sync timing checks.
 */
package com.veltaren.android.user

interface UserManagerCallback {
    fun onTokenChanged(token: String)
    fun getLastSyncTime(): Long
    fun isSyncRequired(): Boolean
}
