/*
 * Keeps a tracking session across app runs by storing it in SharedPreferences as
 * "id|expiryMillis". Each refresh either extends a live session by thirty minutes or replaces an
 * expired one, then writes it back. Event notifications trigger at most one refresh per second.
 */
package com.veltaren.eventtracking

import android.content.SharedPreferences
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

class SessionManager(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val sharedPreferencesSessionIdKey = "ud_tracker_session_id"
    }

    private object EventNotification
    /**
     * Serialized so that notifyEvent may be called from several threads.
     */
    private val eventNotifications: Subject<EventNotification> = PublishSubject.create<EventNotification>().toSerialized()

    var session: Session = refreshSession()
        private set

    init {
        // throttleFirst lets the first notification in each one-second window through and drops
        // the rest.
        eventNotifications
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeBy {
                    session = refreshSession()
                }
    }

    fun notifyEvent() {
        eventNotifications.onNext(EventNotification)
    }

    /**
     * Drops the stored session, so the next one starts with a new id.
     */
    fun endSession() {
        sharedPreferences.edit().remove(sharedPreferencesSessionIdKey).apply()
        session = refreshSession()
    }

    fun refreshSession(): Session {
        var session: Session? = null

        val savedId = sharedPreferences.getString(sharedPreferencesSessionIdKey, null)
        savedId?.split('|')?.let { id ->
            session = Session(id[0], id[1].toLong())
        }

        // Example: with a stored expiry of 1000 and a clock at 1500, a new Session is made; with
        // the clock at 900, the same id is kept and the expiry becomes 900 + 1,800,000.
        session = session?.takeUnless {
            // If activity occurred after the expiration time, create a new session
            Clock.clock.millis() > it.expirationTime
        } ?.let { currentSession ->
            currentSession.apply {
                expirationTime = Clock.clock.millis() + Session.sessionTimeoutMillis
            }
        } ?: Session()

        sharedPreferences.edit().putString(sharedPreferencesSessionIdKey, "${session!!.id}|${session!!.expirationTime}").apply()

        return session!!
    }

}
