/*
 * Turns each TrackingEvent pushed into events into a Gson JSON string wrapped with its event type.
 * The string is appended to the shared queue under the queue lock, and onAdd then lets the sender
 * decide whether to flush. Events are handled one at a time in arrival order. start must run
 * first, because the publish processor keeps nothing for late subscribers.
 */
package com.veltaren.eventtracking

import com.google.gson.Gson
import com.veltaren.eventtracking.nodes.TrackingEvent
import io.reactivex.Completable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class Writer(private val finalQueue: Queue) {

    val events: FlowableProcessor<TrackingEvent> = PublishProcessor.create<TrackingEvent>().toSerialized()
    private val gson: Gson = Gson()

    fun start() {
        events
            .doOnNext { }
            .concatMapCompletable { event ->
                Completable.fromCallable {
                    val json = gson.toJson(EventPayload(event.eventType, event))
                    // Events beyond the queue's capacity are discarded.
                    synchronized(finalQueue) {
                        if (finalQueue.objectQueue.size() < finalQueue.capacity) {
                            finalQueue.objectQueue.add(json)
                            // Called only when the event was actually added.
                            finalQueue.onAdd()
                        }
                    }
                }
            }
            .subscribe()
    }

    /**
     * By default Gson names the JSON keys after these fields: eventType and eventData.
     */
    class EventPayload(val eventType: String, val eventData: TrackingEvent)
}
