/*
 * Owns at most one Compose event listener and adds it to the global ComposeEventDispatcher when
 * the compose configuration is enabled. registerListener locks on the registrar instance and
 * creates a listener through the factory only while none exists, so repeated calls add one
 * listener at most. ComposeRegistrationTask locks the same instance when it removes the listener.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.common.concurrent.NamedExecutorService
import com.instabug.apm.compose.ComposeEventDispatcher
import com.instabug.apm.compose.ComposeEventListener
import com.instabug.apm.compose.compose_spans.ComposeSpansProvider.ComposeListenerFactory
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfig
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.compose.compose_spans.handler.ComposeSpanStore

class ComposeEventRegistrar(
    val apmConfiguration: ApmConfiguration,
    val executor : NamedExecutorService,
    private val factory: ComposeListenerFactory,
    val composeConfiguration: ComposeSpansConfig,
    val handler : ComposeSpanStore
) {

    /**
     * Stays null until registerListener runs with the configuration enabled, and goes back to null
     * when ComposeRegistrationTask removes it.
     */
    var listener : ComposeEventListener? = null

    fun registerListener() {
        synchronized(this){
            if (listener == null && composeConfiguration.isEnabled()) {
                // The factory returns Any, so this cast throws if the factory produces anything
                // other than a ComposeEventListener.
                listener = factory.create() as ComposeEventListener
                listener?.let {
                    ComposeEventDispatcher.addListener(it)
                }
            }
        }
    }
}
