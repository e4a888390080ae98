/*
 * Captures a request's outcome instead of acting on it right away. Success or failure completes an
 * internal future with a CallbackRunnable, and the Future methods expose that future so a caller
 * can wait for the Runnable and run it.
 */
package com.instabug.library.networkv2.request

import com.instabug.library.util.threading.SimpleCompletableFuture
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal abstract class DeferredCallBack<T, K> : Request.Callbacks<T, K>, Future<Runnable> {

    private val future: SimpleCompletableFuture<Runnable> = SimpleCompletableFuture()

    override fun onFailed(error: K) {
        future.complete(CallbackRunnable(this, error, 1))

    }

    override fun onSucceeded(response: T) {
        future.complete(CallbackRunnable(this, response, 0))

    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)

    override fun isCancelled(): Boolean = future.isCancelled

    override fun isDone(): Boolean = future.isDone

    /**
     * Blocks until onSucceeded or onFailed completes the future.
     */
    override fun get(): Runnable = future.get()

    override fun get(timeout: Long, unit: TimeUnit): Runnable = future.get(timeout, unit)

}
