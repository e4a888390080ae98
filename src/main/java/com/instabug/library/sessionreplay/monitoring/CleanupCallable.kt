/*
 * Runs one maintenance pass over the monitoring store's current session as a Callable, chosen by
 * type. CLEANUP cleanses the session. Any other value, SHUTDOWN included, shuts the session down
 * and swaps in a fresh one. Both operations are wrapped in an OperationScope with a
 * DefaultSpanSelector and executed against manager.session.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.CleanseOperation
import com.instabug.library.internal.filestore.DefaultSpanSelector
import com.instabug.library.internal.filestore.OperationScope
import com.instabug.library.internal.filestore.ShutdownOperation
import com.instabug.library.util.extenstions.InstabugLog
import java.util.concurrent.Callable

internal class CleanupCallable(
    private val manager: SessionMonitoringStore,
    private val type: Int
) : Callable<Boolean> {

    /**
     * Both branches return true. An exception thrown by an operation propagates to whoever reads
     * the Callable's result.
     */
    override fun call() = when (type) {
        CLEANUP -> {
            InstabugLog.debug("[Monitoring] Cleansing data store", "IBG-SR")
            val spanSelector = DefaultSpanSelector()
            OperationScope(
                CleanseOperation(),
                spanSelector
            )
                .execute(manager.session)
            true
        }

        else -> {
            InstabugLog.debug("[Monitoring] Shutting down data store", "IBG-SR")
            val spanSelector = DefaultSpanSelector()
            OperationScope(
                ShutdownOperation(),
                spanSelector
            )
                .execute(manager.session)
            // The old session is shut down first. Clearing the factory's sessionId before calling
            // the factory means the replacement session is created without the previous id.
            manager.sessionFactory.sessionId = null
            manager.session = manager.sessionFactory()
            true
        }
    }

    companion object {
        const val CLEANUP = 0
        const val SHUTDOWN = 1
    }
}
