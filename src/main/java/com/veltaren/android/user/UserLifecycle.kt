package com.veltaren.android.user

/**
 * Holds what is refreshed when the signed-in user changes.
 */
interface UserLifecycle {

    fun addUserBound(userBound: UserBound)
}
