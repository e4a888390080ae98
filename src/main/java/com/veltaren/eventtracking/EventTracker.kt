package com.veltaren.eventtracking

import com.fullstory.FS
import android.app.Application
import com.veltaren.eventtracking.nodes.ClientEvent
import com.veltaren.eventtracking.nodes.Page
import com.veltaren.eventtracking.nodes.PageViewEvent
import com.veltaren.eventtracking.nodes.TrackingContext
import com.veltaren.eventtracking.nodes.TrackingEvent
import io.reactivex.processors.FlowableProcessor
import kotlin.jvm.JvmStatic
import okhttp3.Call
import retrofit2.Retrofit

object EventTracker {
    /**
     * Context that enhances all events with additional information.
     */
    val context: TrackingContext = TrackingContext()

    /**
     * Tracks generation and validities of sessions across the runtime of the app.
     */
    lateinit var sessionManager: SessionManager

    /**
     * `true` if `startFlushing()` has been called.
     */
    internal var started = false
        private set

    /**
     * Writes event to the queue.
     */
    lateinit var writer: Writer

    /**
     * Reads from the queue and flushes it to the API.
     */
    lateinit var sender: Sender

    /**
     * Receives a copy of every tracked event for the event debugger; `null` until debugging is enabled.
     */
    internal var eventProcessor: FlowableProcessor<TrackingEvent>? = null

    /**
     * Creates the instances of other classes.
     *
     * Events will not be persisted or tracked until `startFlushing` is called after this method.
     */
    fun initialize(
        application: Application,
        client: Call.Factory,
        endpoint: String,
        sessionManager: SessionManager,
    ) {
        val queue = Queue(application)
        val applicationContext = application.applicationContext
        val appVersion = applicationContext.packageManager
            .getPackageInfo(applicationContext.packageName, 0).versionName
        val writer = Writer(queue)
        val retrofit = Retrofit.Builder()
            .baseUrl(endpoint)
            .addCallAdapterFactory(RxJava2ErrorHandlingCallAdapterFactory.create())
            .callFactory(client)
            .build()
        val collector = retrofit.create(CollectorClient::class.java)
        // Throws here if the installed package has no versionName.
        val sender = Sender(queue, collector, appVersion!!)

        this.sessionManager = sessionManager
        this.writer = writer
        this.sender = sender

        // Runs before the session id is read, so the id reflects the idle-timeout check.
        sessionManager.notifyEvent()
        context.sessionId = sessionManager.session.id
        context.clientId = createTrackingId()
        // A page set before initialize is kept; otherwise a nameless page with a new id is used.
        if (context.page == null) {
            context.page = Page(createTrackingId(), null)
        }
    }

    /**
     * Starts flushing events. No events will be tracked until this is called.
     */
    fun startFlushing() {
        // Repeat calls return here, so sender and writer are started once.
        if (started) return
        started = true
        sender.start()
        writer.start()
    }

    /**
     * Tracks an event, as long as flushing is started.
     */
    @JvmStatic
    fun track(event: ClientEvent) {
        // Events tracked before startFlushing are dropped, not buffered.
        if (!started) return
        sessionManager.notifyEvent()
        context.sessionId = sessionManager.session.id
        // Context is applied before writing, so the queued event carries the current session and
        // page.
        event.processContext(context)
        writer.events.onNext(event)

        // The debugger copy follows the write and is skipped while eventProcessor is null.
        eventProcessor?.onNext(event)
    }

    /**
     * Refreshes the session and puts its id into the context that every later event carries.
     */
    @JvmStatic
    fun connectSessionId() {
        sessionManager.notifyEvent()
        context.sessionId = sessionManager.session.id
    }

    /**
     * Sets up tracking for new page and tracks Page View event.
     */
    fun trackPage(pageKey: PageKeys) {
        val pageName = pageKey.pageName
        // The page is replaced before tracking, so the page view carries the new page id and name.
        context.page = Page(id = createTrackingId(), name = pageName)
        FS.page(pageName)
        track(PageViewEvent())
    }
}
