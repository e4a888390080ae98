/*
 * Three extension functions hook Single, Maybe and Flowable errors: an IOException queues the
 * restart callback on the restarter, which runs and clears that queue on the next network status
 * emission. The error itself still reaches downstream subscribers.
 */
@file:JvmName("AbstractRxRestarterKt")

package com.veltaren.android.commonui.rx

import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.IOException

/**
 * If the stream fails with an [IOException], [restartMethod] gets added to
 * the restarter's list of pending restarts.
 */
fun <T> Single<T>.restartUsingSingle(restarter: AbstractRxRestarter, restartMethod: () -> Any?): Single<T> = doOnError(Consumer {
    // Other errors queue nothing, and each IOException adds the callback again, even if it is
    // already queued.
    if (it is IOException) {
        restarter.pendingRestarts.add(restartMethod)
    }
})

fun <T> Maybe<T>.restartUsingMaybe(restarter: AbstractRxRestarter, restartMethod: () -> Any?): Maybe<T> = doOnError(Consumer {
    if (it is IOException) {
        restarter.pendingRestarts.add(restartMethod)
    }
})

fun <T> Flowable<T>.restartUsingFlowable(restarter: AbstractRxRestarter, restartMethod: () -> Any?): Flowable<T> = doOnError(Consumer {
    if (it is IOException) {
        restarter.pendingRestarts.add(restartMethod)
    }
})
