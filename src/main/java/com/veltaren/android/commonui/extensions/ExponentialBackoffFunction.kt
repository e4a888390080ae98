/*
 * Serves as a retryWhen handler that decides, error by error, whether a failed Flowable is
 * subscribed again. Each error is zipped with an attempt number. An IOException, or a
 * UdemyHttpException whose code passes shouldRetry, gets a timer whose delay doubles with each
 * attempt. Any other error, and any error that arrives while the network state is below
 * CONNECTING, is emitted again so that the source fails with it.
 */
package com.veltaren.android.commonui.extensions

import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.exceptions.UdemyHttpException
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import org.reactivestreams.Publisher

class ExponentialBackoffFunction<T, R>(
		private val maxRetries: Int,
		private val shouldRetry: (code: Int) -> Boolean,
		private val initialDelay: Int) : Function<Flowable<Throwable>, Publisher<Long>> {

	override fun apply(errorFlowable: Flowable<Throwable>): Publisher<Long> {
		// Pairs each error with attempts 0..maxRetries; the error at attempt maxRetries is not
		// retried and is passed on, so the source fails.
		return errorFlowable.zipWith(
				(0 .. maxRetries),
				{ e, attempt ->
					// -100 marks an error that is not retried
					if (attempt < maxRetries && (e is IOException ||
							(e is UdemyHttpException && shouldRetry(e.code)))) {
						Pair(e, attempt)
					} else {
						Pair(e, -100)
					}
				})
				.flatMap(Function<Pair<Throwable, Int?>, Publisher<Long>> { pair ->
					val e = pair.first
					val attempt = pair.second
					if (attempt != null && attempt == -100) {
						Flowable.error(e)
					} else {

						val networkState = NetworkStatus.currentState()
						// The network state is read when each error arrives, so an offline device
						// fails at once rather than waiting out the delay.
						if (networkState < NetworkState.CONNECTING) {
							Flowable.error(e)
						} else {
							// For initialDelay 1000 and attempt 1, the delay is 1000 * 2^1 = 2000
							// ms.
							val controlledDelay = initialDelay * 2.0.pow(attempt!!.toDouble()).toLong()
							Flowable.timer(controlledDelay, TimeUnit.MILLISECONDS, Schedulers.computation())
						}
					}
				})
	}
}
