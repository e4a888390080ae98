/*
 * Mirrors the tracker's event traffic into an in-memory set for a debug UI. start installs fresh
 * processors on EventTracker and its sender, records each tracked event as QUEUED, and marks
 * matching events SUCCESS or ERROR when the sender reports a batch. Each change, and clear, passes
 * the whole set to the OnEventsUpdated listener. Updates arrive on computation threads, so every
 * access to the set synchronizes on it.
 */
package com.veltaren.eventtracking

import com.google.gson.Gson
import com.veltaren.eventtracking.nodes.TrackingEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashSet
import kotlin.jvm.JvmStatic

/**
 * This class does not actually do any debugging.
 * It simply collects the mutable state to update the UI from the Tracker's internal "buses"
 */
object EventDebugger {
    /**
     * Keeps events in arrival order; guarded by its own monitor because several subscribers write
     * to it.
     */
    private val events = LinkedHashSet<DebugEvent>()

    private val disposables = CompositeDisposable()

    private var onEventsUpdated: OnEventsUpdated? = null

    private val gson = Gson()

    @JvmStatic
    fun start(e: OnEventsUpdated) {
        // Does nothing unless EventTracker.startFlushing has already run.
        if (!EventTracker.started) return

        // Replaces any earlier processors, so subscriptions from a previous start get no further
        // items.
        EventTracker.eventProcessor = PublishProcessor.create<TrackingEvent>().toSerialized()

        EventTracker.sender.successEvents = PublishProcessor.create<List<String>>().toSerialized()
        EventTracker.sender.failureEvents = PublishProcessor.create<List<String>>().toSerialized()

        val eventProcessor = EventTracker.eventProcessor ?: return
        val successes = EventTracker.sender.successEvents ?: return
        val failures = EventTracker.sender.failureEvents ?: return

        onEventsUpdated = e

        val observableEvent = eventProcessor
            .observeOn(Schedulers.computation())
            .subscribe {
                synchronized(events) {
                    // Stores the id with the event's full Gson JSON so later sent batches can be
                    // matched by id.
                    events.add(DebugEvent(EventData(it.eventId, gson.toJson(it)), it.eventType, EventState.QUEUED))
                    onEventsUpdated?.onEventsUpdated(events)
                }
            }

        disposables.add(observableEvent)

        subscribeToSent(successes, EventState.SUCCESS)
        subscribeToSent(failures, EventState.ERROR)

    }

    /**
     * Forgets the collected events and tells the listener about the now empty set.
     */
    @JvmStatic
    fun clear() {
        synchronized(events) {
            events.clear()
            onEventsUpdated?.onEventsUpdated(events)
        }
    }

    private fun subscribeToSent(
        eventStream: FlowableProcessor<List<String>>,
        state: EventState
    ) {
        val disposable = eventStream
            .observeOn(Schedulers.computation())
            .doOnNext {
                // Each string in the batch is parsed as a DebugEvent; only its eventData.eventId
                // is used for matching.
                val sentEvents = it.map {
                    gson.fromJson(it, DebugEvent::class.java)
                }

                synchronized(events) {
                    val updatedEvents = events.filter {
                        sentEvents.any { sentEvent ->
                            sentEvent.eventData.eventId == it.eventData.eventId
                        }
                    }

                    // State changes in place, so the listener receives the same set with updated
                    // entries.
                    updatedEvents.forEach { eventToUpdate ->
                        eventToUpdate.state = state
                    }

                    onEventsUpdated?.onEventsUpdated(events)
                }
            }
            .subscribe()

        disposables.add(disposable)
    }
}
