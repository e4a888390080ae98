/*
 * Wraps the certification filter's lambdas, two spacers, two headings and the apply button label,
 * in ComposableLambda instances, one field each.
 */
package com.veltaren.android.badging

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCertificationFilterKt {
    @JvmField
    val `lambda-1`: ComposableLambda = composableLambdaInstance(-1304686521, false, CertSpacer16Lambda)

    @JvmField
    val `lambda-2`: ComposableLambda = composableLambdaInstance(-1790700660, false, CertIssuerTextLambda)

    @JvmField
    val `lambda-3`: ComposableLambda = composableLambdaInstance(1057037306, false, CertSpacer24Lambda)

    @JvmField
    val `lambda-4`: ComposableLambda = composableLambdaInstance(-711665611, false, CertSubjectAreaTextLambda)

    @JvmField
    val `lambda-5`: ComposableLambda = composableLambdaInstance(510322217, false, ApplyButtonTextLambda)

    /**
     * Runs once when this object loads, after the five fields above are set, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    init {
        // Reading the field makes the preview lambda class run its static initializer.
        val previewIndex = CertificationFilterPreviewLambda.defaultIndex
    }
}
