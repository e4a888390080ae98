/*
 * Reads and cleans up stored execution traces for APM. Both methods work through the DB cache's
 * database manager, and they skip that part or return null when it is null. The constructor
 * creates the shared DB cache on first use under the locator's class lock, so handlers built while
 * that field stays set share one instance. Unfinished traces are stored with duration -1:
 * clearUnfinishedTraces warns about them and deletes them from both the main and the dangling
 * tables, while getTracesBySession returns only finished traces.
 */
package com.instabug.apm.handler.executiontraces;

import android.database.Cursor;

import com.instabug.apm.cache.handler.executiontraces.DanglingExecutionTraceCache;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceCache;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceDbCache;
import com.instabug.apm.cache.handler.executiontraces.ExecutionTraceDbCacheImpl;
import com.instabug.apm.cache.handler.session.SessionCache;
import com.instabug.apm.cache.model.SessionSnapshot;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.ArrayList;
import java.util.Iterator;

public class ExecutionTraceHandlerImpl implements ExecutionTraceHandler {

    public final ExecutionTraceDbCache cache;
    public final ExecutionTraceCache danglingCache;
    public final SessionCache sessionCache;

    public ExecutionTraceHandlerImpl() {
        ExecutionTraceDbCacheImpl dbCache;
        // lazily creates the shared execution trace cache
        synchronized (ServiceLocator.class) {
            if (ServiceLocator.executionTraceDbCache == null) {
                ServiceLocator.executionTraceDbCache = new ExecutionTraceDbCacheImpl();
            }
            dbCache = ServiceLocator.executionTraceDbCache;
        }
        cache = dbCache;
        danglingCache = ServiceLocator.getDanglingExecutionTraceCache();
        ServiceLocator.getApmLogger();
        ServiceLocator.getApmConfigurationProvider();
        sessionCache = ServiceLocator.getSessionCache();
        ServiceLocator.getExecutionTraceExecutor();
    }

    public final void clearUnfinishedTraces() {
        // The cast holds for the cache set by the constructor, since that value comes from a field
        // read into a DB cache implementation variable.
        ExecutionTraceDbCacheImpl dbCache = (ExecutionTraceDbCacheImpl) cache;
        DatabaseManager databaseManager = dbCache.databaseManager;
        if (databaseManager != null) {
            SQLiteDatabaseWrapper database = databaseManager.openDatabase();
            Cursor cursor = null;
            ArrayList traces = null;
            // A failed query is logged and reported as a non-fatal instead of being thrown. traces
            // then stays null, so no warnings are logged, but the delete below still runs.
            try {
                cursor = database.rawQuery("select * from execution_traces where duration = -1", null);
                traces = dbCache.parseTraces(database, cursor);
                // acquire and release the database lock
                synchronized (database) {}
            } catch (Exception e) {
                dbCache.logger.logError("DB execution a sql failed: " + e.getMessage(), e);
                NonFatalReporter.reportNonFatal("DB execution a sql failed: " + e.getMessage(), 0, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (traces != null) {
                Iterator iterator = traces.iterator();
                while (iterator.hasNext()) {
                    String traceName = ((SessionSnapshot) iterator.next()).name;
                    if (traceName != null) {
                        // For a trace named checkout the message reads: Execution trace "checkout"
                        // wasn't saved because it didn't end last session. Traces with a null name
                        // are skipped without a warning.
                        dbCache.logger.logWarning("Execution trace \"$s\" wasn't saved because it didn't end last session."
                                .replace("$s", traceName));
                    }
                }
            }
            // The delete sits outside the try block, so an exception from it reaches the caller.
            SQLiteDatabaseWrapper writableDatabase = dbCache.databaseManager.openDatabase();
            writableDatabase.execSQL("delete from execution_traces where duration = -1");
            synchronized (writableDatabase) {}
        }
        // This cast throws ClassCastException if the locator supplies a dangling cache of another
        // type.
        DanglingExecutionTraceCache danglingCacheImpl = (DanglingExecutionTraceCache) danglingCache;
        if (danglingCacheImpl.databaseManager != null) {
            // The same cleanup runs for the dangling table, which uses the same -1 marker for
            // unfinished traces.
            ArrayList danglingTraces = danglingCacheImpl.queryTraces("select * from dangling_execution_traces where duration = -1");
            if (danglingTraces != null) {
                for (SessionSnapshot trace : (ArrayList<SessionSnapshot>) danglingTraces) {
                    String traceName = trace.name;
                    if (traceName != null) {
                        danglingCacheImpl.logger.logWarning("Execution trace \"$s\" wasn't saved because it didn't end last session."
                                .replace("$s", traceName));
                    }
                }
            }
            SQLiteDatabaseWrapper database = danglingCacheImpl.databaseManager.openDatabase();
            database.execSQL("delete from dangling_execution_traces where duration = -1");
            synchronized (database) {}
        }
    }

    /**
     * Returns the finished traces of one session, or null when the database manager is absent or
     * the query fails, so callers must tell null apart from an empty result. The second argument
     * makes the filter duration > 0. That drops unfinished rows stored with -1 as well as rows
     * with zero duration.
     */
    public final ArrayList getTracesBySession(String sessionId) {
        ExecutionTraceDbCacheImpl dbCache = (ExecutionTraceDbCacheImpl) cache;
        DatabaseManager databaseManager = dbCache.databaseManager;
        if (databaseManager == null) {
            return null;
        }
        SQLiteDatabaseWrapper database = databaseManager.openDatabase();
        String[] selectionArgs = {sessionId, "0"};
        Cursor cursor = null;
        try {
            cursor = database.query("execution_traces", null, "session_id = ? AND duration > ?", selectionArgs,
                    null);
            ArrayList traces = dbCache.parseTraces(database, cursor);
            // acquire and release the database lock
            synchronized (database) {}
            return traces;
        } catch (Exception e) {
            dbCache.logger.logError("DB execution a sql failed: " + e.getMessage(), e);
            NonFatalReporter.reportNonFatal("DB execution a sql failed: " + e.getMessage(), 0, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
