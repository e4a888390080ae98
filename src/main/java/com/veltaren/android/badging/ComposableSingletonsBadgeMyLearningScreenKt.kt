package com.veltaren.android.badging

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Each field is built once when this object first loads, so every reader gets the same
 * ComposableLambdaImpl wrapper.
 */
object ComposableSingletonsBadgeMyLearningScreenKt {
    @JvmField
    val `lambda-1`: ComposableLambdaImpl = ComposableLambdaImpl(false, 1302987862, MyBadgesTitleLambda)

    @JvmField
    val `lambda-2`: ComposableLambdaImpl = ComposableLambdaImpl(false, 673932093, Spacer24Lambda)

    @JvmField
    val `lambda-3`: ComposableLambdaImpl = ComposableLambdaImpl(false, -1474970883, Spacer28Lambda)

    @JvmField
    val `lambda-4`: ComposableLambdaImpl = ComposableLambdaImpl(false, 246662364, Spacer12Lambda)

    @JvmField
    val `lambda-5`: ComposableLambdaImpl = ComposableLambdaImpl(false, -1784672239, CertificationPrepTitleLambda)

    @JvmField
    val `lambda-6`: ComposableLambdaImpl = ComposableLambdaImpl(false, -1983614465, PreparingForBadgesTextLambda)

    /**
     * lambda-2 and lambda-7 draw the same spacer, yet carry different keys and separate wrappers.
     */
    @JvmField
    val `lambda-7`: ComposableLambdaImpl = ComposableLambdaImpl(false, -1402569990, Spacer24ItemLambda)

    @JvmField
    val `lambda-8`: ComposableLambdaImpl = ComposableLambdaImpl(false, 164387394, Spacer32Lambda)

    @JvmField
    val `lambda-9`: ComposableLambdaImpl = ComposableLambdaImpl(false, -252737703, Spacer32ItemLambda)
}
