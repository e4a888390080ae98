/*
 * Runs one of three actions against an AppFlowManager, chosen by the integer it is given. A config
 * change starts the app-state listener only when the feature is on. SDK start either starts that
 * listener or tears everything down, and any other value invokes the dispatcher callback.
 */
package com.instabug.apm.appflow.manager

import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.handler.session.SessionListenerStoreImpl

internal class AppFlowRunnable(
    private val owner: AppFlowManager,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            CONFIG_CHANGE -> {
                if (owner.configuration.isFeatureEnabled) {
                    owner.initAppStateListener()
                }
            }

            SDK_START -> {
                if (owner.configuration.isFeatureEnabled) {
                    owner.initAppStateListener()
                } else {
                    (ServiceLocator.getSessionListenerStore() as SessionListenerStoreImpl).listeners.remove(owner.sessionHandler)
                    owner.appStateListener?.let { listener ->
                        owner.appStateDispatcher.removeListener(listener)
                    }
                    owner.appStateListener = null
                    owner.readinessListener?.let { listener ->
                        owner.readinessProvider.unregisterSessionListener(listener)
                    }
                    owner.readinessListener = null
                    owner.sessionProvider.invoke()?.invoke(Unit)
                }
            }

            else -> {
                // Any action other than 0 or 1 lands here; nothing is invoked when the provider
                // returns null.
                owner.dispatcherProvider.invoke()?.invoke(Unit)
            }

        }
    }

    companion object {
        const val CONFIG_CHANGE = 0
        const val SDK_START = 1
    }
}
