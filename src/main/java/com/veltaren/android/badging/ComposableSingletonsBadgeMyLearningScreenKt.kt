/*
 * Wraps nine lazy-list item lambdas, two headings, one text line and six spacers, in
 * ComposableLambda instances, each under its own fixed integer key.
 */
package com.veltaren.android.badging

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each field is built once when this object first loads, so every reader gets the same
 * ComposableLambda wrapper.
 */
object ComposableSingletonsBadgeMyLearningScreenKt {
    @JvmField
    val `lambda-1`: ComposableLambda = composableLambdaInstance(1302987862, false, MyBadgesTitleLambda)

    /**
     * `lambda-2` and `lambda-7` wrap separate lambdas that draw an identical
     * common_side_padding_24 spacer; `lambda-8` and `lambda-9` do the same with
     * common_side_padding_32.
     */
    @JvmField
    val `lambda-2`: ComposableLambda = composableLambdaInstance(673932093, false, Spacer24Lambda)

    @JvmField
    val `lambda-3`: ComposableLambda = composableLambdaInstance(-1474970883, false, Spacer28Lambda)

    @JvmField
    val `lambda-4`: ComposableLambda = composableLambdaInstance(246662364, false, Spacer12Lambda)

    /**
     * `lambda-5` and `lambda-1` both draw headings through BadgesHeader, each with its own string
     * resource.
     */
    @JvmField
    val `lambda-5`: ComposableLambda = composableLambdaInstance(-1784672239, false, CertificationPrepTitleLambda)

    @JvmField
    val `lambda-6`: ComposableLambda = composableLambdaInstance(-1983614465, false, PreparingForBadgesTextLambda)

    @JvmField
    val `lambda-7`: ComposableLambda = composableLambdaInstance(-1402569990, false, Spacer24ItemLambda)

    @JvmField
    val `lambda-8`: ComposableLambda = composableLambdaInstance(164387394, false, Spacer32Lambda)

    @JvmField
    val `lambda-9`: ComposableLambda = composableLambdaInstance(-252737703, false, Spacer32ItemLambda)
}
