/*
 * Moves queued event JSON strings to the collector in batches taken with peek(20). A merged stream
 * of ten-second ticks and queue-addition signals is handled one notification at a time, and each
 * one that passes its threshold check runs a flush loop: send a batch, report it on successEvents
 * or failureEvents, remove it from the queue, and repeat until the queue is empty. Every access to
 * objectQueue locks the queue object, which is shared with the writer that fills it.
 */
package com.veltaren.eventtracking

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

class Sender(private val queue: Queue, private val client: CollectorClient, private val clientVersion: String) {
    companion object {
        /**
         * Only this 5xx range is handed to exponentialBackoff as its retry predicate.
         */
        private val serverErrorRange = 500..599
        /**
         * A failed batch whose HTTP code falls in 400..599 is removed from the queue; other errors
         * leave it queued for a later flush.
         */
        private val retryableErrorRange = 400..599
    }

    /**
     * Signals that may start a flush; they carry no data, so singletons are enough.
     */
    sealed class Notification {
        object PeriodicFlushTick : Notification()
        object QueueAddition : Notification()
    }

    private var disposables: CompositeDisposable? = null
    /**
     * Set from outside; while null, batch outcomes are not published. Each emission is the list of
     * event strings in one batch.
     */
    var successEvents: FlowableProcessor<List<String>>? = null
    var failureEvents: FlowableProcessor<List<String>>? = null
    private val queueAdditions: PublishProcessor<Notification.QueueAddition> = PublishProcessor.create()

    fun start() {
        // Writer calls onAdd after each enqueue, so this hook only signals and leaves the size
        // check to the flush stream.
        queue.onAdd = { queueAdditions.onNext(Notification.QueueAddition) }
        startFlushing()
    }

    private fun startFlushing() {
        // The Maybe is empty when the check yields null, so flushEvents runs only when the
        // threshold is met; concatMapCompletable waits for each flush to finish before taking the
        // next notification.
        val disposable = createFlushTicker()
                .concatMapCompletable { notification ->
                    Maybe.fromCallable<Boolean> { if (notification.shouldTriggerFlush(queue)) true else null }
                            .flatMapCompletable { flushEvents() }
                }
                .subscribe()
        disposables = CompositeDisposable(disposable)
    }

    private fun createFlushTicker(): Flowable<Notification> {
        val periodicTickEvents = Flowable.interval(10, TimeUnit.SECONDS)
                .map<Notification> { Notification.PeriodicFlushTick }
        // onBackpressureLatest keeps just the newest notification while a flush runs, so a burst
        // of additions collapses into one later check.
        return Flowable.merge(periodicTickEvents, queueAdditions)
                .onBackpressureLatest()
                .doOnNext { }
    }

    // A tick flushes any pending events; an addition only flushes once a full batch is queued.
    private fun Notification.shouldTriggerFlush(eventQueue: Queue) = when (this) {
        // The size is read under the queue lock because the writer adds from another thread.
        Notification.PeriodicFlushTick -> synchronized(eventQueue) {
            eventQueue.objectQueue.size()
        } > 0
        Notification.QueueAddition -> synchronized(eventQueue) {
            eventQueue.objectQueue.size()
        } >= 20
    }

    /**
     * Loops batch by batch until the queue is empty. An error ends the loop, and onErrorComplete
     * turns it into completion so the outer stream keeps running rather than terminating on the
     * first failed send.
     */
    private fun flushEvents(): Completable {
        // The batch is read without being taken out; events.size entries are removed only once the
        // outcome is known.
        return Single.fromCallable { synchronized(queue) { queue.objectQueue.peek(20) } }
                .flatMapCompletable { events ->
                    sendEvents(events)
                            .doOnSuccess { response ->
                                // An empty response body counts as success.
                                val message = response.string()
                                if (message.isEmpty()) {
                                    successEvents?.onNext(events)
                                } else {
                                    failureEvents?.onNext(events)
                                }
                                synchronized(queue) {
                                    // Removed whether or not the body was empty, so a batch the
                                    // server answered is not sent again.
                                    queue.objectQueue.remove(events.size)
                                }
                            }
                            .ignoreElement()
                            .doOnError { error ->
                                failureEvents?.onNext(events)
                                // Events rejected with an HTTP error status are dropped from the queue.
                                if (error is EventTrackingHttpException) {
                                    // Example: a final 400 or 503 drops the batch, while any error
                                    // that is not an EventTrackingHttpException keeps it queued
                                    // for the next tick.
                                    if (error.code in retryableErrorRange) {
                                        synchronized(queue) {
                                            queue.objectQueue.remove(events.size)
                                        }
                                    }
                                }
                            }
                }
                .repeatUntil { synchronized(queue) { queue.objectQueue.size() } == 0 }
                .onErrorComplete()
    }

    private fun sendEvents(events: List<String>): Single<ResponseBody> {
        // Each string is already JSON, so two events {"a":1} and {"b":2} become [{"a":1},{"b":2}].
        val arrayString = events.joinToString(separator = ",", prefix = "[", postfix = "]")
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), arrayString)

        // The current clock millis go along as a string with the client version.
        return client.postEvents(body, Clock.clock.millis().toString(), clientVersion)
                .retryWhen(exponentialBackoff<ResponseBody, ResponseBody>(1, { code: Int -> code in serverErrorRange }, 10000))
    }
}
