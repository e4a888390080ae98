/*
 * Provides a future that is completed by hand with a value, an error or a cancellation. The first
 * outcome is stored in a queue of capacity one, so any later completion attempt returns false. An
 * inner FutureTask reads that stored outcome when it runs, and complete runs it on the caller's
 * thread so that blocked get calls wake up.
 */
package com.instabug.library.util.threading

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

internal class SimpleCompletableFuture<V> : Future<V> {
    private val stateQueue = LinkedBlockingQueue<Outcome>(1)
    /**
     * Runs only after an outcome has been offered, so awaitResult finds it. A FailureOutcome's
     * error reaches callers of get wrapped in ExecutionException by FutureTask.
     */
    private val task = FutureTask<V> {
        awaitResult(this) as V
    }

    fun complete(value: V): Boolean {
        val result = stateQueue.offer(Outcome.ValueOutcome(value))
        if (result) {
            task.run()
        }
        return result
    }

    /**
     * Completes with the value the given future returns, waiting for it if needed.
     */
    fun complete(value: Future<V>): Boolean = complete(value.get())

    /**
     * Completes with the error, which get() then throws; false if already completed.
     */
    fun completeExceptionally(ex: Throwable): Boolean {
        val result = stateQueue.offer(Outcome.FailureOutcome(ex))
        if (result) {
            task.run()
        }
        return result
    }

    /**
     * Stores the cancelled outcome first so that isCancelled and isDone report it, then cancels
     * the task so that get throws CancellationException.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val result = stateQueue.offer(Outcome.CancelledOutcome)

        if (result) {
            task.cancel(mayInterruptIfRunning)
        }
        return result
    }

    override fun get(): V {
        return task.get()
    }

    override fun isCancelled(): Boolean {
        return stateQueue.peek() is Outcome.CancelledOutcome
    }

    /**
     * True once any outcome, including cancellation, has been stored.
     */
    override fun isDone(): Boolean {
        return !stateQueue.isEmpty()
    }

    override fun get(timeout: Long, unit: TimeUnit): V {
        return task.get(timeout, unit)
    }

    private sealed class Outcome {
        abstract fun resolve(): Any?

        class ValueOutcome(val value: Any?) : Outcome() {
            override fun resolve(): Any? = value
        }

        class FailureOutcome(val error: Throwable) : Outcome() {
            override fun resolve(): Any? = throw error
        }

        object CancelledOutcome : Outcome() {
            override fun resolve(): Any? = throw CancellationException()
        }
    }

    companion object {
        fun awaitResult(future: SimpleCompletableFuture<*>): Any? {
            val outcome = future.stateQueue.peek()
                ?: throw IllegalArgumentException("Required value was null.")

            return outcome.resolve()
        }
    }
}
