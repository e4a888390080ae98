/*
 * Reads and writes rows of apm_session_table through the DatabaseManager obtained from
 * ServiceLocator. Each database operation is wrapped in a ReturnableExecutable and run through the
 * injected exception handler. When no DatabaseManager is available, an operation gives 0 or null
 * without touching the database. After each query, an empty synchronized block on the database
 * wrapper makes the thread wait for any other thread that holds the wrapper's lock. fromCursor
 * turns a result row into a SessionEntry, and buildPlaceholders builds an SQL IN-list.
 */
package com.instabug.apm.cache.handler.session;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.cache.model.SessionEntry;
import com.instabug.apm.logger.internal.InstabugApmLogger;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;
import com.instabug.library.util.InstabugSDKLogger;

public class SessionCacheDao implements SessionDataSource {

    public final ExceptionHandler exceptionHandler;

    public final InstabugApmLogger logger;

    public SessionCacheDao(
            ExceptionHandler exceptionHandler,
            InstabugApmLogger logger
    ) {
        this.exceptionHandler = exceptionHandler;
        this.logger = logger;
    }

    /**
     * Overwrites the listed columns of the row whose session_id equals the entry's id, and returns
     * the number of rows changed. sync_status is not written, so its stored value is kept.
     */
    public final int updateSession(SessionEntry atomicSession) {
        ReturnableExecutable<Integer> updateSession = () -> {
            int rowsAffected = 0;
            DatabaseManager dbManager = ServiceLocator.getDatabaseManager();
            if (dbManager != null) {
                ContentValues values = new ContentValues();
                values.put("session_id", atomicSession.sessionId);
                values.put("core_session_id", atomicSession.coreSessionId);
                values.put("os", atomicSession.os);
                values.put("uuid", atomicSession.uuid);
                values.put("app_version", atomicSession.appVersion);
                values.put("started_at", atomicSession.startedAt);
                values.put("duration", atomicSession.duration);
                values.put("core_session_version", atomicSession.coreSessionVersion);
                values.put("termination_code", atomicSession.terminationCode);

                // A new wrapper is opened on every call and is not closed here.
                SQLiteDatabaseWrapper d = dbManager.openDatabase();
                try {
                    rowsAffected = d.update("apm_session_table",
                            values, "session_id = ?",
                            new String[]{atomicSession.sessionId}
                    );
                } catch (Exception e) {
                    // On failure the error is logged and reported as a non-fatal, and rowsAffected
                    // stays 0, so the caller sees the same result as for a missing row.
                    logger.logException("DB execution a sql failed: " + e.getMessage(), e);
                    NonFatalReporter.reportNonFatal("Error while updating session: " + e.getMessage(), 0, e);
                } finally {
                    // synchronize with other users of the database wrapper
                    synchronized (d) {
                    }
                }
            }
            return rowsAffected;
        };
        // 0 is passed as the fallback value for executeOrDefault.
        return exceptionHandler.executeOrDefault(updateSession, 0);
    }

    public final SessionEntry getPreviousSession(String sessionId) {
        ReturnableExecutable<SessionEntry> getPreviousSession = () -> {
            Cursor cursor = null;

            DatabaseManager dbManager = ServiceLocator.getDatabaseManager();
            if (dbManager != null) {
                SQLiteDatabaseWrapper d = dbManager.openDatabase();
                try {
                    // Among rows whose session_id is less than the given id, the one with the
                    // latest started_at is chosen, and LIMIT 1 keeps at most one row.
                    String query = "SELECT * FROM apm_session_table where session_id < ?"
                            + " ORDER BY started_at DESC LIMIT 1";
                    cursor = d.rawQuery(query, new String[]{sessionId});
                    // moveToFirst is false on an empty result, so the code falls through to return
                    // null.
                    if (cursor != null && cursor.moveToFirst()) {
                        return fromCursor(cursor);
                    }
                } catch (Exception e) {
                    // This path logs through the static SDK logger, not the instance logger.
                    InstabugSDKLogger.e("IBG-APM", "Error while getting previous session from DB: " + e.getMessage(), e);
                    NonFatalReporter.reportNonFatal("Error while getting previous session from DB: " + e.getMessage(), 0, e);
                } finally {
                    // The finally block runs before the early return above completes, so the
                    // cursor is closed on every path.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // synchronize with other users of the database wrapper
                    synchronized (d) {
                    }
                }
            }
            // null means no previous session, no database manager, or a failed query.
            return null;
        };
        return exceptionHandler.execute(getPreviousSession);
    }

    /**
     * Expects the cursor to be positioned on a row. Column indices are looked up by name on each
     * call, and app_version and core_session_version are read as strings.
     */
    public static SessionEntry fromCursor(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("session_id");
        int columnCoreSessionId = cursor.getColumnIndex("core_session_id");
        int columnCoreSessionVersion = cursor.getColumnIndex("core_session_version");
        int columnOs = cursor.getColumnIndex("os");
        int columnAppVersion = cursor.getColumnIndex("app_version");
        int columnUuid = cursor.getColumnIndex("uuid");
        int columnDuration = cursor.getColumnIndex("duration");
        int columnStartedAt = cursor.getColumnIndex("started_at");
        int columnTerminationCode = cursor.getColumnIndex("termination_code");
        int columnSyncStatus = cursor.getColumnIndex("sync_status");
        // the sync status is read but not kept in the entry
        cursor.getInt(columnSyncStatus);
        return new SessionEntry(
                cursor.getString(columnIndex),
                cursor.getString(columnCoreSessionId),
                cursor.getString(columnOs),
                cursor.getString(columnAppVersion),
                cursor.getString(columnUuid),
                cursor.getLong(columnDuration),
                cursor.getLong(columnStartedAt),
                0L,
                cursor.getString(columnCoreSessionVersion),
                cursor.getInt(columnTerminationCode)
        );
    }

    /**
     * A comma follows every mark except the last. For example, count 3 gives "(?,?,?)" and count 0
     * gives "()".
     */
    public static String buildPlaceholders(int count) {
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The task's constructor takes duration before the id, which is the reverse of this method's
     * parameter order. Rows are matched by core session id, not session id.
     */
    public final int updateTermination(int terminationCode, String coreSessionId, long duration) {
        ReturnableExecutable<Integer> update = new TerminationUpdateTask(terminationCode, duration, coreSessionId);
        return exceptionHandler.executeOrDefault(update, 0);
    }

}
