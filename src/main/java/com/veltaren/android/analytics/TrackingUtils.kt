package com.veltaren.android.analytics

/**
 * Turns a user id into the user id that tracking events carry.
 */
object TrackingUtils {
    /**
     * A user without a server id (the anonymous user, id 0) is tracked without one.
     */
    @JvmStatic
    fun getTrackingUserId(userId: Long): Long? = userId.takeIf { it > 0 }
}
