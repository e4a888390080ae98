package com.veltaren.android.badging

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * This holds one shared wrapper around the empty upload content, created once on first access.
 */
object ComposableSingletonsBadgeUploadScreenKt {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(false, 468254271, UploadBadgeContentLambda)
}
