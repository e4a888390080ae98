/*
 * Keeps per-key SDK event counters in the sdk_events table. Incoming events are validated and
 * their counts added to the stored count for their key. Synced events have their counts
 * subtracted, floored at zero, and keys can be deleted together in one transaction. Every method
 * reaches the database by casting the stored SdkEventsStore back to SdkEventsDbCache and does
 * nothing when that database is null. Keys that match the excluded pattern are never inserted or
 * decremented.
 */
package com.instabug.library.diagnostics.sdkEvents.cache

import com.instabug.library.diagnostics.sdkEvents.SdkEventsConfigsHolder
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.extenstions.matchesExcludedPattern

internal class SdkEventsCacheManager(
    database: SdkEventsDbCache,
    val configurations: SdkEventsConfigsHolder
) : SdkEventsCache {
    /**
     * This is typed as the SdkEventsStore interface, so each method casts it back to
     * SdkEventsDbCache to reach the database.
     */
    val database: SdkEventsStore = database

    fun insertOrUpdateEvent(event: SdkEvent) {
        if (event.isInvalid) {
            InstabugSDKLogger.w("IBG-Core", "Event: $event is invalid")
            return
        }

        val dbCache = database as SdkEventsDbCache
        // Events whose key matches the excluded pattern are skipped without logging
        if (event.key.matchesExcludedPattern()) return

        // The subquery adds the event's count to the key's stored count, or to 0 if there is none:
        // a stored 3 plus an event count of 2 gives 5. A null database gives a null id, which is
        // logged as a failure.
        val id = dbCache.database?.execPreparedSQL(
            "INSERT OR REPLACE INTO sdk_events " +
                    "(key,count) " +
                    "VALUES( ?, COALESCE((SELECT count FROM sdk_events WHERE key=?),0)+?)"
        ) {
            bindString(1, event.key)
            bindString(2, event.key)
            bindString(3, event.count.toString())
            executeInsert()
        }

        InstabugSDKLogger.d(
            "IBG-Core",
            if ((id ?: -1) > -1) "Succeeded insertOrUpdateEvent $event" else "Failed insertOrUpdateEvent $event"
        )
    }

    fun deleteEvents(keys: Collection<String>?) {
        val dbCache = database as SdkEventsDbCache
        keys?.toList()?.let { keysList ->
            val db = dbCache.database
            // A null key collection skips everything, and all deletes share one transaction so
            // they commit together.
            db?.beginTransaction()
            keysList.forEach { key ->
                db?.delete("sdk_events", "key = ?", listOf(IBGWhereArg(key, true)))
            }
            db?.setTransactionSuccessful()
            db?.endTransaction()
        }
    }

    fun updateSyncedRecords(syncedRecords: List<SdkEvent>) {
        // Nothing is updated unless every record's key is in the allow list
        if (!syncedRecords.all { configurations.isAllowed(it.key) }) return

        val dbCache = database as SdkEventsDbCache
        if (syncedRecords.isEmpty()) return

        syncedRecords.asSequence()
            .filterNot { it.key.matchesExcludedPattern() }
            .forEach { event ->
                val id = dbCache.database?.execPreparedSQL(
                    "UPDATE sdk_events SET count= CASE WHEN count-?>0 THEN (count-?) ELSE 0 END WHERE key=?"
                ) {
                    bindString(1, event.count.toString())
                    bindString(2, event.count.toString())
                    bindString(3, event.key)
                    executeUpdateDelete()
                }

                InstabugSDKLogger.d(
                    "IBG-Core",
                    if ((id ?: 0) > 0) "Succeeded updateSyncedRecords" else "Failed updateSyncedRecords"
                )
            }
    }

    /**
     * Whether the event has a blank key, a non-positive count or a key outside the allow list.
     */
    private val SdkEvent.isInvalid
        get() = key.isBlank() ||
                count <= 0 ||
                !configurations.isAllowed(key)
}
