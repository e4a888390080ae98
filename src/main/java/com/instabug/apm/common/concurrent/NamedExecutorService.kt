/*
 * Adapts an OrderedExecutorService to the plain ExecutorService interface and binds a fixed tag to
 * part of it. execute and submit(Callable) pass the tag as the key to the delegate's keyed
 * overloads, so all such tasks share one key. The other submit overloads, invokeAll and invokeAny
 * go to the unkeyed overloads. Lifecycle calls are forwarded unchanged.
 */
package com.instabug.apm.common.concurrent

import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class NamedExecutorService(
    delegate: OrderedExecutorService,
    private val tag: String
) : ExecutorService {

    /**
     * Held as OrderedExecutorService; the keyed calls use its execute(key, ..) and submit(key, ..).
     */
    private val orderedExecutor: OrderedExecutorService = delegate

    /**
     * Stops the delegate itself, not just the tasks that were sent through this wrapper.
     */
    override fun shutdown() {
        orderedExecutor.shutdown()
    }

    override fun shutdownNow(): MutableList<Runnable> {
        return orderedExecutor.shutdownNow()
    }

    override fun isShutdown(): Boolean {
        return orderedExecutor.isShutdown
    }

    override fun isTerminated(): Boolean {
        return orderedExecutor.isTerminated
    }

    override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean {
        return orderedExecutor.awaitTermination(timeout, unit)
    }

    /**
     * Keyed with the tag, the same way execute is.
     */
    override fun <T : Any?> submit(task: Callable<T>): Future<T> {
        return orderedExecutor.submit(tag, task)
    }

    /**
     * Goes to the unkeyed overload, so the tag is not applied to this task.
     */
    override fun <T : Any?> submit(task: Runnable?, result: T?): Future<T> {
        return orderedExecutor.submit(task, result)
    }

    /**
     * Also unkeyed, so these Runnables do not share the tag's key with execute calls.
     */
    override fun submit(task: Runnable?): Future<*> {
        return orderedExecutor.submit(task)
    }

    override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T>>?): MutableList<Future<T>> {
        return orderedExecutor.invokeAll(tasks)
    }

    override fun <T : Any?> invokeAll(tasks: MutableCollection<out Callable<T>>?, timeout: Long, unit: TimeUnit?): MutableList<Future<T>> {
        return orderedExecutor.invokeAll(tasks, timeout, unit)
    }

    override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T>>?): T {
        return orderedExecutor.invokeAny(tasks)
    }

    override fun <T : Any?> invokeAny(tasks: MutableCollection<out Callable<T>>?, timeout: Long, unit: TimeUnit?): T {
        return orderedExecutor.invokeAny(tasks, timeout, unit)
    }

    override fun execute(command: Runnable) {
        orderedExecutor.execute(tag, command)
    }
}
