/*
 * Relays app-state events from the shared app-state bus to listener callbacks on a named executor.
 * One subscription, filtered through DistinctBy keyed on each event's class, feeds
 * dispatchAndUpdateCurrentState, which runs every listener and then stores the event as lastEvent.
 */
package com.instabug.apm.appStateDispacher

import com.instabug.apm.common.concurrent.NamedExecutorService
import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.core.eventbus.AppStateEventBus
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus
import com.instabug.library.core.eventbus.instabugeventbus.operators.DistinctBy
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.KClass

internal class AppStateDispatcher(private val executor: NamedExecutorService) {
    // The 14.3 bus class carries no generic signature, so its element type is restated here.
    @Suppress("UNCHECKED_CAST")
    private val distinctEvents = DistinctBy<AppStateEvent, KClass<*>?>(AppStateEventBus as InstabugEventBus<AppStateEvent>, AppStateEventClassKey.instance)

    private var lastEvent: AppStateEvent? = null

    /**
     * Backed by a WeakHashMap, so a callback with no other strong reference can be dropped from
     * the set.
     */
    private val listeners: MutableSet<(AppStateEvent) -> Unit> = Collections.synchronizedSet(
        Collections.newSetFromMap(WeakHashMap())
    )

    private var subscription: IBGDisposable? = null

    fun subscribe() {
        // Only the first call subscribes; later calls keep the existing subscription.
        if (subscription == null) {
            subscription = distinctEvents.subscribe(object : Subscriber<AppStateEvent> {
                override fun onNewEvent(appStateEvent: AppStateEvent) {
                    dispatchAndUpdateCurrentState(appStateEvent)
                }
            })
        }
    }

    private fun dispatchAndUpdateCurrentState(appStateEvent: AppStateEvent) {
        executor.execute {
            // Iterating a synchronized set requires holding its lock, otherwise concurrent changes
            // can throw ConcurrentModificationException.
            synchronized(listeners) { listeners.forEach { it(appStateEvent) } }
            lastEvent = appStateEvent
        }
    }
}
