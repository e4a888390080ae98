/*
 * Pairs a cursor mapper with a nullable diagnostics database; when the database is null, the
 * cache's writes and clears are skipped.
 */
package com.instabug.library.diagnostics.sdkEvents.cache

import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDatabase
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventCursorMapper

internal class SdkEventsDbCache(
    val mapper: SdkEventCursorMapper,
    val database: DiagnosticsDatabase?
) : SdkEventsStore
