package com.veltaren.android.data.util

import com.veltaren.android.data.model.User

/**
 * Interface to provide the current user.
 */
interface UserSource {

    /**
     * The current user (the anonymous user when nobody is signed in).
     */
    val user: User
}
