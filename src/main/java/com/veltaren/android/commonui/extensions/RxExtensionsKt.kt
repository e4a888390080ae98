/*
 * Adds extension functions to RxJava types. The IoToMain helpers subscribe on RxSchedulers.io()
 * and deliver results on RxSchedulers.uiDefault. The backoff helpers convert to a Flowable, pass
 * errors to ExponentialBackoffFunction through retryWhen and convert back, while retryWithBackoff
 * repeats that zip-and-timer logic for Observable. Unless given other arguments, each one retries
 * I/O errors and 5xx HTTP errors twice, starting from a 1000 ms delay.
 */
package com.veltaren.android.commonui.extensions

import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.core.rx.RxSchedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromPublisher
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.flowable.FlowableSingleMaybe
import io.reactivex.internal.operators.flowable.FlowableSingleSingle
import io.reactivex.internal.operators.maybe.MaybeObserveOn
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.internal.operators.observable.ObservableRetryWhen
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * subscribeOn moves the upstream subscription work to the io scheduler, and observeOn then
 * switches emissions to the UI scheduler.
 */
fun <T : Any> Flowable<T>.flowableIoToMain(): Flowable<T> {
	return subscribeOn(RxSchedulers.io())
			.observeOn(RxSchedulers.uiDefault)
}

fun <T : Any> Observable<T>.observableIoToMain(): Observable<T> {
	return subscribeOn(RxSchedulers.io())
			.observeOn(RxSchedulers.uiDefault)
}

fun <T : Any> Single<T>.singleIoToMain(): Single<T> {
	return subscribeOn(RxSchedulers.io())
			.observeOn(RxSchedulers.uiDefault)
}

fun <T : Any> Maybe<T>.maybeIoToMain(): Maybe<T> {
	return subscribeOn(RxSchedulers.io())
			.observeOn(RxSchedulers.uiDefault)
}

fun Completable.completableIoToMain(): Completable {
	return subscribeOn(RxSchedulers.io())
		.observeOn(RxSchedulers.uiDefault)
}

fun Completable.completableWithBackoff(): Completable {
	// Codes 500 through 599 are retried, while 4xx and any other codes fail at once.
	val shouldRetryCode = { code: Int -> code in 500..599 }
	// With 2 retries from 1000 ms, I/O and 5xx errors wait 1000 then 2000 ms.
	return Completable.fromPublisher(this.toFlowable<Any>()
			.retryWhen(ExponentialBackoffFunction<Any, Any>(2, shouldRetryCode, 1000)))
}

/**
 * The Flowable holds at most one item, so singleElement yields that item or completes empty.
 */
fun <T : Any> Maybe<T>.maybeWithBackoff(): Maybe<T> {
	val shouldRetryCode = { code: Int -> code in 500..599 }
	// If retries run out, the last error is passed on.
	return this.toFlowable()
			.retryWhen(ExponentialBackoffFunction<Any, Any>(2, shouldRetryCode, 1000))
			.singleElement()
}

/**
 * With maxRetries 3 and initialDelay 500, retryable errors wait 500, then 1000, then 2000 ms
 * before a fourth error is passed on.
 */
fun <T : Any> Single<T>.singleWithBackoff(
		maxRetries: Int = 2,
		initialDelay: Int = 1000,
		shouldRetryCode: (code: Int) -> Boolean = { code -> code in 500..599 }): Single<T> {
	// If retries run out, the last error is passed on.
	return this.toFlowable()
			.retryWhen(ExponentialBackoffFunction<Any, Any>(maxRetries, shouldRetryCode, initialDelay))
			.singleOrError()
}

/**
 * Works on Observable directly with no Flowable conversion, and the handler below mirrors
 * ExponentialBackoffFunction.
 */
fun <T : Any> Observable<T>.retryWithBackoff(): Observable<T> {
	val shouldRetryCode = { code: Int -> code in 500..599 }
	val maxRetries = 2
	val initialDelay = 1000

	// The zip with 0..2 pairs at most three errors, and the third one is marked -100.
	return this.retryWhen(Function<Observable<Throwable>, ObservableSource<Long>> { errorFlowable ->
		return@Function errorFlowable.zipWith(
				(0 .. maxRetries),
				{ e, attempt ->
					// -100 marks an error that is not retried
					if (attempt < maxRetries && (e is IOException ||
							(e is UdemyHttpException && shouldRetryCode(e.code)))) {
						Pair(e, attempt)
					} else {
						Pair(e, -100)
					}
				})
				.flatMap ( Function <Pair<Throwable, Int?>, ObservableSource<Long>> { pair ->
					val e = pair.first
					val attempt = pair.second
					if (attempt != null && attempt == -100) {
						Observable.error(e)
					} else {
						val networkState = NetworkStatus.currentState()
						// The state is checked for each error, and below CONNECTING the error ends
						// the stream without waiting.
						if (networkState < NetworkState.CONNECTING) {
							Observable.error(e)
						} else {
							// Waits 1000, then 2000 ms for attempts 0 and 1.
							val controlledDelay = initialDelay * 2.0.pow(attempt!!.toDouble()).toLong()
							// The timer's single emission makes retryWhen subscribe to the source
							// again.
							Observable.timer(controlledDelay, TimeUnit.MILLISECONDS, Schedulers.computation())
						}
					}
				})
	})
}
