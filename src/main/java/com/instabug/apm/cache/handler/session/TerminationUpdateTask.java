/*
 * A ReturnableExecutable that writes a termination code and duration onto the rows of
 * apm_session_table whose core_session_id matches, then returns how many rows changed.
 * SessionCacheDao.updateTermination creates it and runs it through its exception handler.
 */
package com.instabug.apm.cache.handler.session;

import android.content.ContentValues;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

class TerminationUpdateTask implements ReturnableExecutable<Integer> {

    public final int terminationCode;

    public final long duration;
    public final String coreSessionId;

    public TerminationUpdateTask(int terminationCode,
                                 long duration,
                                 String coreSessionId) {
        this.terminationCode = terminationCode;
        this.duration = duration;
        this.coreSessionId = coreSessionId;
    }

    /**
     * Unlike the DAO's own lambdas, this has no catch, so a failed update propagates to whoever
     * calls execute. Several rows can be updated if they share the core session id. The result is
     * 0 when there is no database manager.
     */
    @Override
    public final Integer execute() {
        int rowsAffected = 0;
        DatabaseManager dbManager = ServiceLocator.getDatabaseManager();
        if (dbManager != null) {

            ContentValues values = new ContentValues();
            values.put("termination_code", terminationCode);
            values.put("duration", duration);

            SQLiteDatabaseWrapper d = dbManager.openDatabase();
            try {
                rowsAffected = d.update("apm_session_table",
                        values, "core_session_id = ?",
                        new String[]{coreSessionId}
                );
            } finally {
                // synchronize with other users of the database wrapper
                synchronized (d) {
                }
            }
        }
        return rowsAffected;
    }
}
