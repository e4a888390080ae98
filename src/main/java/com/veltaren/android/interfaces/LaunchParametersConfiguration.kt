package com.veltaren.android.interfaces

import android.net.Uri
import org.json.JSONObject

/**
 * Parameters a launch link (deep link or install referrer data) passes to a build: where to go
 * after sign-in, and which organisation or token to start with.
 */
interface LaunchParametersConfiguration {

    /** Whether this build takes launch parameters at all. */
    fun isEnabled(): Boolean

    /** Where a launch link asked to go once the user is signed in, if anywhere. */
    fun getPostLoginUri(): Uri?

    /** Takes the parameters of a deep link; true when it carried some. */
    fun handleDeepLink(data: Uri): Boolean

    /** Takes the parameters of the referrer data; true when it carried some. */
    fun handleReferringParams(referringParams: JSONObject): Boolean

    /** Forgets the parameters taken so far. */
    fun onClear()

    fun launchUri(): Uri? = getPostLoginUri()

    fun hasLaunchParameters(referringParams: JSONObject): Boolean =
        isEnabled() && handleReferringParams(referringParams)

    fun checkForDeeplink(data: Uri): Boolean = isEnabled() && handleDeepLink(data)

    fun clear() = onClear()

    /** Whether a deep link's access_token signs the user in (the single sign-on hand-off). */
    fun isAccessTokenLoginEnabled(): Boolean = isEnabled()
}
