package com.veltaren.android.badging

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * This holds five shared wrappers for the certification filter, each created once on first access
 * of this object.
 */
object ComposableSingletonsCertificationFilterKt {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(false, -1304686521, CertSpacer16Lambda)

    @JvmField
    val `lambda-2`: ComposableLambdaImpl = ComposableLambdaImpl(false, -1790700660, CertIssuerTextLambda)

    @JvmField
    val `lambda-3`: ComposableLambdaImpl = ComposableLambdaImpl(false, 1057037306, CertSpacer24Lambda)

    @JvmField
    val `lambda-4`: ComposableLambdaImpl = ComposableLambdaImpl(false, -711665611, CertSubjectAreaTextLambda)

    @JvmField
    val `lambda-5`: ComposableLambdaImpl = ComposableLambdaImpl(false, 510322217, ApplyButtonTextLambda)

    /**
     * This runs after the five fields above are set, since Kotlin runs property initialisers and
     * init blocks in declaration order.
     */
    init {
        // Reading the field makes the preview lambda class run its static initializer.
        val previewIndex = CertificationFilterPreviewLambda.defaultIndex
    }
}
