package com.veltaren.android.account.view

import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Holds the shared composable lambda that renders the learn more text. **/
object ComposableSingletonsSubscriptionManagementScreenKt {
    @JvmField
    val learnMoreLambda = ComposableLambdaImpl(false, 492842541, LearnMoreText)
}
