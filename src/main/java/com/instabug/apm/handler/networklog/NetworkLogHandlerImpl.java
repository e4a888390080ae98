/*
 * Reads stored APM network logs for a session. The constructor builds its own DB cache and a data
 * source from the locator's network log configuration, and takes the shared logger and session
 * cache from the locator. getNetworkLogsBySession queries through the DB cache's database manager
 * and converts each row with the cache's row reader.
 */
package com.instabug.apm.handler.networklog;

import android.database.Cursor;

import com.instabug.apm.cache.handler.networklog.NetworkLogDataSource;
import com.instabug.apm.cache.handler.networklog.NetworkLogDbCache;
import com.instabug.apm.cache.handler.session.SessionCache;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InstabugApmLogger;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.ArrayList;

public class NetworkLogHandlerImpl implements NetworkLogHandler {

    public final NetworkLogDbCache cache;
    public final NetworkLogDataSource dataSource;
    public final SessionCache sessionCache;
    public final InstabugApmLogger logger;

    public NetworkLogHandlerImpl() {
        cache = new NetworkLogDbCache();
        dataSource = new NetworkLogDataSource(ServiceLocator.getNetworkLogConfigurationProvider());
        logger = ServiceLocator.getApmLogger();
        sessionCache = ServiceLocator.getSessionCache();
    }


    /**
     * Returns null when the DB cache has no database manager, or when the query throws after the
     * error is logged and reported as a non-fatal. It returns an empty list when the session has
     * no matching rows. Only logs with a duration above zero are returned: a row with duration 120
     * is included, and one with -1 or 0 is not.
     */
    public final ArrayList getNetworkLogsBySession(String sessionId) {
        NetworkLogDbCache dbCache = cache;
        DatabaseManager databaseManager = dbCache.databaseManager;
        if (databaseManager == null) {
            return null;
        }
        ArrayList networkLogs = new ArrayList<>();
        SQLiteDatabaseWrapper database = dbCache.databaseManager.openDatabase();
        String[] selectionArgs = {sessionId, "0"};
        Cursor cursor = null;
        try {
            cursor = database.query("apm_network_log", null, "session_id = ? AND duration > ?", selectionArgs, null);
            // A null cursor is treated as no rows, which gives an empty list.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    networkLogs.add(dbCache.readNetworkLog(cursor));
                }
            }
            // acquire and release the database lock
            synchronized (database) {}
            return networkLogs;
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
