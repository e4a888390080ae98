/*
 * Runs tasks on a thread pool so that tasks sharing a key run one at a time in submission order,
 * while tasks with different keys can run in parallel. Each key maps to a queue of waiting
 * wrappers in keyQueues. The first task for a key runs at once, and each finishing wrapper either
 * sends the next queued one to the pool or removes the key when nothing is waiting. All map
 * changes happen under a lock on a string literal, which every instance shares. Methods without a
 * key go straight to the pool.
 */
package com.instabug.library.util.threading

import android.annotation.SuppressLint
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class OrderedExecutor(threadPool: ThreadPoolExecutor) : OrderedExecutorService {

    private val delegate: ExecutorService = threadPool

    @Volatile
    @SuppressLint("VisibleForTests")
    var keyQueues: LinkedHashMap<String?, LinkedList<Runnable>> = LinkedHashMap()

    /**
     * Runs the task and then, even if it throws, either drops the key when its queue is empty or
     * sends the next queued wrapper to the pool, so a key never has two tasks running at once.
     */
    private inner class KeyedRunnable(val key: String, val task: Runnable, val pending: Queue<Runnable>?) : Runnable {
        override fun run() {
            var nextTask: Runnable? = null

            try {
                task.run()
            } finally {
                synchronized("OrderedExecutor") {
                    if (pending != null && pending.isEmpty()) {
                        keyQueues.remove(key)
                    } else {
                        nextTask = pending?.poll()
                    }
                    nextTask?.let { delegate.execute(it) }
                }
            }
        }
    }

    /**
     * Example: A then B with key "k": A finds no queue, creates one and runs, and B is appended.
     * When A ends, B is polled and run. When B ends, its empty queue removes "k", so a later "k"
     * task starts a fresh queue.
     */
    @SuppressLint("VisibleForTests")
    fun executeSerially(runnable: Runnable, key: String) {
        val taskWrapper: KeyedRunnable
        var shouldExecuteImmediate = false
        synchronized("OrderedExecutor") {
            val queue = keyQueues[key]
            if (queue == null) {
                // Create a new queue for this key
                val newQueue = LinkedList<Runnable>()
                keyQueues[key] = newQueue
                taskWrapper = KeyedRunnable(key, runnable, newQueue)
                shouldExecuteImmediate = true
            } else {
                taskWrapper = KeyedRunnable(key, runnable, queue)
                if (keyQueues[key] == null) {
                    keyQueues[key] = queue
                    execute(taskWrapper)
                } else {
                    queue.offerLast(taskWrapper)
                }
            }
        }
        // For a new key, the task goes to the pool only after the lock is released.
        if (shouldExecuteImmediate) {
            execute(taskWrapper)
        }
    }

    override fun execute(key: String, runnable: Runnable) {
        executeSerially(runnable, key)
    }

    /**
     * Wraps the callable so that its result or exception can be read from the returned task once
     * its turn in the key's order has run.
     */
    override fun <T : Any?> submit(key: String, callable: Callable<T>): FutureTask<T> {
        val futureTask = FutureTask(callable)
        executeSerially(futureTask, key)
        return futureTask
    }

    /**
     * This override and the ones after it pass straight through to the pool without any per-key
     * ordering.
     */
    override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean {
        return delegate.awaitTermination(timeout, unit)
    }

    override fun execute(runnable: Runnable) {
        delegate.execute(runnable)
    }

    override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T>?>): MutableList<Future<T>> {
        return delegate.invokeAll(tasks)
    }

    override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T>?>): T {
        return delegate.invokeAny(tasks)
    }

    override fun isShutdown(): Boolean {
        return delegate.isShutdown
    }

    override fun isTerminated(): Boolean {
        return delegate.isTerminated
    }

    override fun shutdown() {
        delegate.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return delegate.shutdownNow()
    }

    override fun submit(task: Runnable): Future<*> {
        return delegate.submit(task)
    }

    override fun <T : Any?> invokeAll(
        tasks: MutableCollection<out Callable<T>?>,
        timeout: Long,
        unit: TimeUnit?
    ): MutableList<Future<T>> {
        return delegate.invokeAll(tasks, timeout, unit)
    }

    override fun <T : Any?> invokeAny(
        tasks: MutableCollection<out Callable<T>?>,
        timeout: Long,
        unit: TimeUnit?
    ): T {
        return delegate.invokeAny(tasks, timeout, unit)
    }

    override fun <T : Any?> submit(task: Runnable, result: T): Future<T> {
        return delegate.submit(task, result)
    }

    override fun <T : Any?> submit(task: Callable<T>): Future<T> {
        return delegate.submit(task)
    }

}
