/*
 * Maps an app-state event to its Kotlin class, or null for null, giving AppStateDispatcher's
 * DistinctBy a per-class key.
 */
package com.instabug.apm.appStateDispacher

import com.instabug.library.core.eventbus.AppStateEvent
import kotlin.reflect.KClass

internal class AppStateEventClassKey : Function1<AppStateEvent?, KClass<*>?> {
    public override fun invoke(event: AppStateEvent?): KClass<*>? {
        return event?.javaClass?.kotlin
    }

    companion object {
        val instance: AppStateEventClassKey = AppStateEventClassKey()
    }
}
