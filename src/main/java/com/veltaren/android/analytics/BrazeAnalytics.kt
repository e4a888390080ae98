package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.BrazeDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

object BrazeAnalytics {
    /**
     * This is a compile-time true, so the enabled checks never skip anything. Only logEvent and
     * send consult it.
     */
    const val enabled = true
    /**
     * Must be set through initialize first. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dispatcher: BrazeDispatcher

    /**
     * Sets the dispatcher used for Braze events. Setting it a second time is logged as an error.
     */
    fun initialize(dispatcher: BrazeDispatcher) {
        // A second call still replaces the dispatcher. The error is only logged, not thrown.
        if (this::dispatcher.isInitialized) {
            Timber.e(IllegalStateException("Braze analytics is already initialized!"))
        }
        this.dispatcher = dispatcher
    }

    fun logEvent(event: String) {
        if (!enabled) return

        dispatcher.sendEvent(event)
    }

    /**
     * Sends [event] with the viewed [category].
     */
    fun viewedCategory(category: String, event: String) {
        // Runs in the dispatcher's coroutine scope, so this returns before the event is sent.
        // Unlike send, it does not check enabled.
        dispatcher.launch {
            dispatcher.dispatch(
                value = dispatcher.createAccumulator().apply {
                    accumulate(category, "category")
                }.getResult(),
                event = event,
            )
        }
    }

    /**
     * Sends [event] with the viewed course's [courseId].
     */
    fun viewedClp(courseId: Long, event: String) {
        dispatcher.launch {
            dispatcher.dispatch(
                value = dispatcher.createAccumulator().apply {
                    accumulate(courseId, "courseId")
                }.getResult(),
                event = event,
            )
        }
    }

    /**
     * Sends [event] with the viewed [subcategory].
     */
    fun viewedSubcategory(subcategory: String, event: String) {
        dispatcher.launch {
            dispatcher.dispatch(
                value = dispatcher.createAccumulator().apply {
                    accumulate(subcategory, "subcategory")
                }.getResult(),
                event = event,
            )
        }
    }

    /**
     * Sends [event] with the [courseId] of the course it concerns.
     */
    fun send(courseId: Long, event: String) {
        if (!enabled) return

        dispatcher.launch {
            dispatcher.dispatch(
                value = dispatcher.createAccumulator().apply {
                    accumulate(courseId, "courseId")
                }.getResult(),
                event = event,
            )
        }
    }
}
