/*
 * Declares the operations of a session cache keyed by session id. Sessions can be looked up as
 * ExecutionCounters, have single fields set or counters incremented, and be removed, marked synced
 * or cleared. The cache itself can be opened, committed, flushed and closed.
 */
package com.instabug.apm.cache.handler.session;

import com.instabug.apm.cache.model.ExecutionCounters;

public interface SessionCache {
    ExecutionCounters getSession(String sessionId);

    void updateSyncStatus(int syncStatus, String sessionId);

    void updateDuration(int duration, String sessionId);

    /**
     * Unlike most updates, this takes no session id, so it does not name which session it applies
     * to.
     */
    void updateOs(String os);

    void updateCoreSessionVersion(int coreSessionVersion, String sessionId);

    void updateUuid(String uuid);

    void updateStartedAt(int startedAt, String sessionId);

    void incrementWebViewTracesTotalCount(int count, String sessionId);

    void incrementWebViewTracesDroppedCount(int count, String sessionId);

    void updateAppVersion(int appVersion, String sessionId);

    void updateTerminationState(int terminationState, String sessionId);

    /**
     * Keyed by the session uuid rather than the session id used by the other updates.
     */
    void updateDurationByUuid(int newDuration, String sessionUuid);

    void updateTerminationCode(int terminationCode, String sessionId);

    void clearTerminated();

    void removeSession(String sessionId);

    void closeCache();

    boolean hasSession(String sessionId);

    void open();

    void clearAll();

    void commit();

    void flush();

    void close();

    void deleteSession(String sessionId);

    void markSynced(String sessionId);

    void deleteOldSessions();
}
