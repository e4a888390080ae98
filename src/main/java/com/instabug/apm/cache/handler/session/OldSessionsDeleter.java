/*
 * Deletes rows of apm_session_table whose session_id is not among the keepCount highest, using the
 * database manager from the service locator, and returns the delete call's result.
 */
package com.instabug.apm.cache.handler.session;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

/**
 * Deletes all sessions except the most recent ones.
 */
public final class OldSessionsDeleter implements ReturnableExecutable {

    public final int keepCount;

    public OldSessionsDeleter(int keepCount) {
        this.keepCount = keepCount;
    }

    @Override
    public final Object execute() {
        // get the session ids to be kept
        final DatabaseManager db = ServiceLocator.getDatabaseManager();
        int result = 0;
        if (db != null) {
            // A keepCount of zero makes this subquery empty, so NOT IN matches every row and all
            // sessions are deleted.
            String ids = "SELECT session_id FROM apm_session_table ORDER BY session_id DESC LIMIT " + keepCount;
            // delete the rest
            String where = "session_id NOT IN (" + ids + ")";
            result = db.openDatabase().delete("apm_session_table", where, null);
        }
        // Stays 0 when the locator returns no database manager.
        return result;
    }
}
