/*
 * Copies one captured network request into the stored network-log table for a session, then moves
 * any attributes parked under the request's own id onto the new row, and finally trims stored logs
 * to the configured limits. The single method migrate runs these steps in order. It inserts the
 * row first, and only if the insert yields an id does it read the parked attributes and apply each
 * one as a delete, update or insert keyed by the new row id. Session bookkeeping and trimming run
 * only when that id is positive. Each database step is skipped when the database manager it goes
 * through is null.
 */
package com.instabug.apm.cache.handler.networklog;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.collection.ArrayMap;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.cache.handler.session.SessionCache;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InstabugApmLogger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import android.content.SharedPreferences;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.model.common.Session;

import java.util.Map;

public class NetworkLogMigrator {
    /**
     * Supplies the per-session request limit and the overall store limit used by the two trims at
     * the end of migrate.
     */
    public final ApmConfiguration configurations;
    /**
     * Typed as the interface, but the constructor always assigns a NetworkLogDbCache, so the casts
     * in migrate that reach its database manager and logger hold.
     */
    public final NetworkLogCache cache;
    /**
     * Must be non-null for migrate to do anything; it is told which session was synced and how
     * many of its logs were dropped.
     */
    public final SessionCache sessionCache;
    /**
     * Always a NetworkLogDataSource by construction, which migrate relies on when it casts to read
     * its database manager and logger.
     */
    public final TraceAttributesCache attributesCache;
    /**
     * Taken from the service locator when the instance is built, so it stays fixed for the
     * object's lifetime.
     */
    public final InstabugApmLogger logger = ServiceLocator.getApmLogger();

    /**
     * Takes concrete cache types so the casts in migrate cannot fail; no argument is checked here,
     * and a null network-log cache would throw in migrate at the first field access.
     */
    public NetworkLogMigrator(NetworkLogDbCache networkLogDbCache, NetworkLogDataSource attributesCache, ApmConfiguration configurations, SessionCache sessionCache) {
        this.cache = networkLogDbCache;
        this.attributesCache = attributesCache;
        this.configurations = configurations;
        this.sessionCache = sessionCache;
    }

    /**
     * The session must be non-null because its id is read before any database work; when
     * sessionCache is null the call does nothing at all.
     */
    public final void migrate(APMNetworkLog apmNetworkLog, Session session) {
        if (this.sessionCache != null) {
            int executedOnBackground;
            long logId;
            String optionalValue;
            NetworkLogCache networkLogDbCache = this.cache;
            String id = session.getId();
            // With no database manager the insert is treated as failed and logId becomes -1, which
            // skips everything after it except the debug log.
            DatabaseManager databaseManager = ((NetworkLogDbCache) networkLogDbCache).databaseManager;
            if (databaseManager != null) {
                SQLiteDatabaseWrapper database = databaseManager.openDatabase();
                ContentValues contentValues = new ContentValues();
                // Optional text fields are added only when present, so absent ones are simply left
                // out of the insert.
                if (apmNetworkLog.getStartTime() != null) {
                    contentValues.put("start_time", apmNetworkLog.getStartTime());
                }
                if (apmNetworkLog.getUrl() != null) {
                    contentValues.put("url", apmNetworkLog.getUrl());
                }
                if (apmNetworkLog.getMethod() != null) {
                    contentValues.put("method", apmNetworkLog.getMethod());
                }
                if (apmNetworkLog.getRequestContentType() != null) {
                    contentValues.put("request_content_type", apmNetworkLog.getRequestContentType());
                }
                if (apmNetworkLog.getResponseContentType() != null) {
                    contentValues.put("response_content_type", apmNetworkLog.getResponseContentType());
                }
                if (apmNetworkLog.getErrorMessage() != null) {
                    contentValues.put("error_message", apmNetworkLog.getErrorMessage());
                }
                if (apmNetworkLog.getRadio() != null) {
                    contentValues.put("radio", apmNetworkLog.getRadio());
                }
                if (apmNetworkLog.getCarrier() != null) {
                    contentValues.put("carrier", apmNetworkLog.getCarrier());
                }
                optionalValue = apmNetworkLog.getGraphQlQueryName();
                if (optionalValue != null) {
                    contentValues.put("graph_ql_query_name", optionalValue);
                }
                optionalValue = apmNetworkLog.getGrpcMethodName();
                if (optionalValue != null) {
                    contentValues.put("grpc_method_name", optionalValue);
                }
                optionalValue = apmNetworkLog.getServerSideErrorMessage();
                if (optionalValue != null) {
                    contentValues.put("server_side_error_message", optionalValue);
                }
                // Numeric measurements are written on every insert, boxed for ContentValues.
                contentValues.put("duration", Long.valueOf(apmNetworkLog.getTotalDuration()));
                contentValues.put("response_code", Integer.valueOf(apmNetworkLog.getResponseCode()));
                contentValues.put("client_side_error_code", Integer.valueOf(apmNetworkLog.getClientErrorCode()));
                contentValues.put("request_body_size", Long.valueOf(apmNetworkLog.getRequestBodySize()));
                contentValues.put("response_body_size", Long.valueOf(apmNetworkLog.getResponseBodySize()));
                if (apmNetworkLog.getErrorMessage() != null) {
                    contentValues.put("error_message", apmNetworkLog.getErrorMessage());
                }
                if (apmNetworkLog.getRadio() != null) {
                    contentValues.put("radio", apmNetworkLog.getRadio());
                }
                if (apmNetworkLog.getCarrier() != null) {
                    contentValues.put("carrier", apmNetworkLog.getCarrier());
                }
                // The background flag is stored as 1 or 0.
                if (apmNetworkLog.isExecutedInBackground()) {
                    executedOnBackground = 1;
                } else {
                    executedOnBackground = 0;
                }
                contentValues.put("executed_on_background", Integer.valueOf(executedOnBackground));
                contentValues.put("user_modified", Boolean.valueOf(apmNetworkLog.isModified()));
                if (apmNetworkLog.getLatencySpansJson() != null) {
                    contentValues.put("network_latency_spans", apmNetworkLog.getLatencySpansJson());
                }
                // Unlike the text fields above, each W3C trace field is written as an explicit SQL
                // NULL when missing, so its column is always part of the insert.
                if (apmNetworkLog.isW3CTraceIdCaptured() == null) {
                    contentValues.putNull("is_w3c_trace_id_captured");
                } else {
                    contentValues.put("is_w3c_trace_id_captured", apmNetworkLog.isW3CTraceIdCaptured());
                }
                if (apmNetworkLog.getW3CTraceIdPid() == null) {
                    contentValues.putNull("w3c_trace_id_pid");
                } else {
                    contentValues.put("w3c_trace_id_pid", apmNetworkLog.getW3CTraceIdPid());
                }
                if (apmNetworkLog.getW3CTraceIdTimestamp() == null) {
                    contentValues.putNull("w3c_trace_id_timestamp");
                } else {
                    contentValues.put("w3c_trace_id_timestamp", apmNetworkLog.getW3CTraceIdTimestamp());
                }
                if (apmNetworkLog.getGeneratedW3CTraceId() == null) {
                    contentValues.putNull("generated_w3c_trace_id");
                } else {
                    contentValues.put("generated_w3c_trace_id", apmNetworkLog.getGeneratedW3CTraceId());
                }
                if (apmNetworkLog.getCapturedW3CTraceId() == null) {
                    contentValues.putNull("captured_w3c_trace_id");
                } else {
                    contentValues.put("captured_w3c_trace_id", apmNetworkLog.getCapturedW3CTraceId());
                }
                // Ties the row to the session so the per-session trim below can find it.
                contentValues.put("session_id", id);
                // The new row id becomes the key for stored attributes and the basis of the trims;
                // -1 marks that nothing was stored.
                logId = database.insert("apm_network_log", contentValues);
                synchronized (database) {
                }
            } else {
                logId = -1L;
            }
            if (logId != -1L) {
                // Used only in the limit warning; for method POST and url "/items" this gives
                // "[POST] /items".
                String traceName = "[" + apmNetworkLog.getMethod() + "] " + apmNetworkLog.getUrl();
                NetworkLogDataSource traceAttributesCache = (NetworkLogDataSource) this.attributesCache;
                // Parked attributes are looked up by the request's own id, while stored ones are
                // written under the new logId, so the two ids must not be swapped.
                long traceId = apmNetworkLog.getId();

                // Attributes captured for the log before it was stored
                DatabaseManager danglingDatabaseManager = traceAttributesCache.databaseManager;
                // Stays null when the attribute source has no database manager, which skips the
                // whole copy loop; a failed query instead leaves whatever rows were read before
                // the failure.
                ArrayMap<String, String> danglingAttributes;
                if (danglingDatabaseManager != null) {
                    danglingAttributes = new ArrayMap<>();
                    String[] danglingArgs = {"" + traceId};
                    SQLiteDatabaseWrapper danglingDatabase = danglingDatabaseManager.openDatabase();
                    Cursor cursor = null;
                    try {
                        cursor = danglingDatabase.query("dangling_apm_network_traces_attributes", null, "trace_id = ?", danglingArgs, null);
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                // If a key appears in more than one row, the last row read wins.
                                danglingAttributes.put(cursor.getString(cursor.getColumnIndex("attribute_key")), cursor.getString(cursor.getColumnIndex("attribute_value")));
                            }
                            cursor.close();
                        }
                    } catch (RuntimeException e) {
                        // Query failures are logged and reported as non-fatal rather than thrown,
                        // so the inserted log row is kept and migration carries on.
                        traceAttributesCache.logger.logException("Failed to get attributes: " + e.getMessage(), e);
                        NonFatalReporter.reportNonFatal("Failed to get attributes due to: " + e.getMessage(), 0, e);
                    } finally {
                        // Covers the path where an exception skipped the close above.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else {
                    danglingAttributes = null;
                }

                NetworkLogDbCache storedLogCache = (NetworkLogDbCache) this.cache;
                if (danglingAttributes != null) {
                    // Each parked attribute is applied against the rows already stored for logId.
                    for (Map.Entry<String, String> entry : danglingAttributes.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        DatabaseManager attributesDatabaseManager = storedLogCache.databaseManager;
                        // A null value means removal: the stored row for this log and key is
                        // deleted.
                        if (value == null) {
                            if (attributesDatabaseManager != null) {
                                attributesDatabaseManager.openDatabase().delete("apm_network_traces_attributes",
                                        "trace_id = ? AND attribute_key = ?", new String[]{"" + logId, key});
                            }
                        } else {
                            InstabugApmLogger attributesLogger = storedLogCache.logger;
                            // Re-read for every entry, so attributes inserted by earlier
                            // iterations count toward the limit below.
                            ArrayMap<String, String> attributes = new ArrayMap<>();
                            // Without a manager the map stays empty, so the key is treated as new
                            // and the limit check still runs, but nothing is inserted.
                            if (attributesDatabaseManager != null) {
                                String[] selectionArgs = {"" + logId};
                                SQLiteDatabaseWrapper attributesDatabase = attributesDatabaseManager.openDatabase();
                                Cursor cursor = null;
                                try {
                                    cursor = attributesDatabase.query("apm_network_traces_attributes", null, "trace_id = ?", selectionArgs, null);
                                    if (cursor != null) {
                                        while (cursor.moveToNext()) {
                                            attributes.put(cursor.getString(cursor.getColumnIndex("attribute_key")), cursor.getString(cursor.getColumnIndex("attribute_value")));
                                        }
                                        cursor.close();
                                    }
                                } catch (RuntimeException e) {
                                    attributesLogger.logException("Failed to get attributes", e);
                                    NonFatalReporter.reportNonFatal("DB execution a sql failed: " + e.getMessage(), 0, e);
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                            // An existing key is updated in place, which never changes the
                            // attribute count.
                            if (attributes.get(key) != null) {
                                if (attributesDatabaseManager != null) {
                                    SQLiteDatabaseWrapper updateDatabase = attributesDatabaseManager.openDatabase();
                                    ContentValues contentValues2 = new ContentValues();
                                    contentValues2.put("attribute_value", value);
                                    updateDatabase.update("apm_network_traces_attributes", contentValues2,
                                            "trace_id = ? AND attribute_key= ?", new String[]{"" + logId, key});
                                }
                            } else {
                                // The limit defaults to 5 when no preferences are available or the
                                // key is unset.
                                SharedPreferences preferences = ServiceLocator.getApmPreferencesProvider().sharedPreferences;
                                int maxAttributes = 5;
                                if (preferences != null) {
                                    maxAttributes = preferences.getInt("NETWORK_LOGS_ATTRIBUTES_COUNT", 5);
                                }
                                // The warning fires when the count equals the limit; with limit 5
                                // and keys a to e stored, a new key f is logged and not inserted.
                                if (attributes.size() == maxAttributes) {
                                    attributesLogger.logWarning("Trace attribute \"$s1\" wasn't added to \"$s2\". Max allowed trace attributes reached. Please note that you can add up to \"$s3\" attributes to the same trace."
                                            .replace("$s1", key).replace("$s2", traceName).replace("$s3", "" + maxAttributes));
                                } else if (attributesDatabaseManager != null) {
                                    ContentValues contentValues3 = new ContentValues();
                                    contentValues3.put("trace_id", Long.valueOf(logId));
                                    contentValues3.put("attribute_key", key);
                                    contentValues3.put("attribute_value", value);
                                    attributesDatabaseManager.openDatabase().insert("apm_network_traces_attributes", contentValues3);
                                }
                            }
                        }
                    }
                }
            }
            // Logged whether or not the row was stored.
            this.logger.logDebug("Migrated network request: " + apmNetworkLog.getUrl());
            // Session bookkeeping and trimming need a positive id, so 0 as well as -1 skips them.
            if (logId > 0L) {
                // The session is marked synced before any of its logs are trimmed.
                this.sessionCache.markSynced(session.getId());
                NetworkLogDbCache sessionLogsCache = (NetworkLogDbCache) this.cache;
                String sessionId = session.getId();
                long requestLimit = this.configurations.getNetworkLogsRequestLimit();
                int deletedCount;
                // Keep only the newest logs of this session
                if (sessionLogsCache.databaseManager != null) {
                    // The session id fills both placeholders and the limit fills LIMIT; with logs
                    // 1 to 7 in the session and limit 5, ids 7 down to 3 are kept and 1 and 2 are
                    // deleted.
                    String[] deleteArgs = {sessionId, sessionId, String.valueOf(requestLimit)};
                    SQLiteDatabaseWrapper sessionDatabase = sessionLogsCache.databaseManager.openDatabase();
                    deletedCount = sessionDatabase.delete("apm_network_log",
                            "session_id = ? AND log_id NOT IN (SELECT log_id FROM apm_network_log where session_id = ? ORDER BY log_id DESC LIMIT ?)",
                            deleteArgs);
                    synchronized (sessionDatabase) {
                    }
                } else {
                    // -1 from a missing manager, like zero deletions, leaves the session's
                    // duration untouched.
                    deletedCount = -1;
                }
                if (deletedCount > 0) {
                    // Tells the session how many of its logs were dropped; the example above
                    // passes 2.
                    this.sessionCache.updateDuration(deletedCount, session.getId());
                }
                NetworkLogDbCache allLogsCache = (NetworkLogDbCache) this.cache;
                // Unlike the per-session trim, this one spans all sessions and places the store
                // limit directly in the SQL text; with limit 100 and 120 rows, the 20 lowest log
                // ids are deleted whatever their session.
                long storeLimit = this.configurations.getNetworkLogsStoreLimit();
                // Keep only the newest logs overall
                if (allLogsCache.databaseManager != null) {
                    String trimQuery = "delete from apm_network_log where log_id not in ( select log_id from apm_network_log order by log_id desc limit "
                            + storeLimit + " )";
                    SQLiteDatabaseWrapper trimDatabase = allLogsCache.databaseManager.openDatabase();
                    trimDatabase.execSQL(trimQuery);
                    synchronized (trimDatabase) {
                    }
                }
            }
        }
    }
}
