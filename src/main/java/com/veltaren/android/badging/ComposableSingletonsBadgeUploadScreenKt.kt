/*
 * Keeps a single ComposableLambda wrapper around UploadBadgeContentLambda, shared by every reader
 * of the field.
 */
package com.veltaren.android.badging

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsBadgeUploadScreenKt {
    @JvmField
    val `lambda-1`: ComposableLambda = composableLambdaInstance(468254271, false, UploadBadgeContentLambda)
}
