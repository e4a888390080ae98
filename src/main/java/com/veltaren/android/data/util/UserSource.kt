package com.veltaren.android.data.util

import com.veltaren.android.data.model.User

/**
 * Interface to provide the current user.
 */
interface UserSource {

    /**
     * Returns null when no user is available.
     */
    fun getUser(): User?
}
