/*
 * Runnable that applies a registration change to a ComposeEventRegistrar from a worker thread.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventDispatcher

class ComposeRegistrationTask(
    private val owner: ComposeEventRegistrar,
    private val action: Int
) : Runnable {
    override fun run() {
        // 0 syncs the registration with the current configuration, any other value only registers
        when (action) {
            0 -> if (owner.composeConfiguration.isEnabled())
                owner.registerListener()
            else {
              // Uses the registrar's own monitor, the same one registerListener holds, so a
              // removal cannot interleave with a concurrent registration.
              synchronized(owner){
                owner.listener?.let {
                  ComposeEventDispatcher.removeListener(it)
                  owner.listener = null  // Clear reference
                }
              }
              // Runs even when no listener was registered, so disabling always clears stored
              // spans.
              owner.handler.clearSpans()
            }
            else -> owner.registerListener()
        }
    }
}
