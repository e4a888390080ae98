/*
 * Reads the subtitle locale preference, taking the key from whether the user is anonymous. Returns
 * "" when nothing is stored.
 */
@file:JvmName("UserExtensions")

package com.veltaren.android.videoshared.extensions

import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.data.model.User
import com.veltaren.android.videoshared.VideoConstants

fun User.getUserPreferenceValue(): String {
    val userPrefKey = if (this.isAnonymous) {
        VideoConstants.anonymousSubtitleLocaleKey
    } else {
        VideoConstants.loggedInUserSubtitleLocaleKey
    }
    return InternalSecurePreferences.getStringOrDefault(userPrefKey, "")
}
