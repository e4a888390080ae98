package com.veltaren.android.analytics.dispatcher

import com.veltaren.android.core.coroutines.CoroutineDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * @param T Type of data consumed by the consumer of the event. (i.e. BrazeProperties for a
 * BrazeDispatcher)
 */
abstract class Dispatcher<T> : CoroutineScope {

    interface Accumulator {
        /**
         * @param value Value to add
         * @param field Name of the field the value is stored under
         */
        fun accumulate(value: Any?, field: String)
    }

    interface Accumulated<T> : Accumulator {
        /**
         * Must return a result of type [T]
         */
        fun getResult(): T
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or later events. Cancelling
     * job drops every pending dispatch.
     */
    val job: CompletableJob = SupervisorJob()

    /**
     * Accumulation and dispatch both run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext =
        CoroutineDispatchers.Main + job

    fun sendEvent(event: String) {
        launch {
            // The null result tells dispatch that no parameters were given.
            dispatch(null, event)
        }
    }

    /**
     * Each call gets a fresh accumulator, so parameters never leak between events.
     */
    fun sendEventWithParams(event: String, params: Map<String, Any?>) {
        launch {
            val accumulator = createAccumulator()

            params.forEach { entry ->
                accumulator.accumulate(entry.value, entry.key)
            }

            dispatch(accumulator.getResult(), event)
        }
    }

    /**
     * Collects an event's parameters by name; a later value under the same name replaces the
     * earlier one.
     */
    class EventBuilder {
        private val params = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?) {
            params[key] = value
        }

        fun build(): Map<String, Any?> = params
    }

    fun newEventBuilder(): EventBuilder = EventBuilder()

    fun send(event: String, block: EventBuilder.() -> Unit) {
        sendEventWithParams(event, newEventBuilder().apply(block).build())
    }

    /**
     * Create an [Accumulated] to collect the parameters passed to [sendEventWithParams]
     */
    abstract fun createAccumulator(): Accumulated<T>

    /**
     * Dispatch the result to the consuming stream (i.e. Amplitude, Braze, etc)
     * @param result null if no parameters are specified
     */
    abstract fun dispatch(result: Any?, event: String)
}
