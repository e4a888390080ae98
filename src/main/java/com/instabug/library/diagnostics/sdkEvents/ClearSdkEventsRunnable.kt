/*
 * Purges rows from the sdk_events table, reaching the database through the cache manager from
 * SdkEventsProvider. The mode chooses between a full purge and a zero-count purge, and nothing is
 * deleted when that database is null.
 */
package com.instabug.library.diagnostics.sdkEvents

import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsDbCache

internal class ClearSdkEventsRunnable(private val owner: SdkEventsProvider, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            // Mode 0 removes every stored event, any other mode only the events with a zero count
            0 -> synchronized("sdk_events_lock") {
                (SdkEventsProvider.provideCache().database as SdkEventsDbCache).database?.apply {
                    delete("sdk_events", null, null)
                }
            }
            else -> synchronized("sdk_events_lock") {
                (SdkEventsProvider.provideCache().database as SdkEventsDbCache).database?.apply {
                    // Rows reach a zero count when updateSyncedRecords subtracts at least their
                    // stored count.
                    delete("sdk_events", "count = 0 ", null)
                }
            }
        }
    }
}
