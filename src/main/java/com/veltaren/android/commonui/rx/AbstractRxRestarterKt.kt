@file:JvmName("AbstractRxRestarterKt")

package com.veltaren.android.commonui.rx

import com.veltaren.android.account.TaggedConsumer
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import java.io.IOException

/**
 * If the stream fails with an [IOException], [restartMethod] gets added to
 * the restarter's list of pending restarts.
 */
fun <T> Single<T>.restartUsing(restarter: RxRestarter, restartMethod: () -> Any?) = doOnError(TaggedConsumer(11) {
    // Only IOExceptions queue a restart. The error still reaches downstream, and each failure adds
    // [restartMethod] again.
    if (it is IOException) {
        restarter.pendingRestarts.add(restartMethod)
    }
})

fun <T> Maybe<T>.restartUsing(restarter: AbstractRxRestarter, restartMethod: () -> Any?) = doOnError(TaggedConsumer(12) {
    if (it is IOException) {
        restarter.pendingRestarts.add(restartMethod)
    }
})

fun <T> FlowableSubscribeOn<T>.restartUsing(restarter: RxRestarter, restartMethod: () -> Any?) = doOnError(TaggedConsumer(13) {
    if (it is IOException) {
        restarter.pendingRestarts.add(restartMethod)
    }
})
