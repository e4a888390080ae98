package com.veltaren.android.user.auth

/**
 * Hands out the signed-in user's API token; null when nobody is signed in.
 */
interface BearerTokenSource {
    val bearerToken: String?
}
