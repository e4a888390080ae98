/*
 * Deletes database rows that have outlived their policy's retention period. For each policy it
 * reads the id and timestamp columns of the policy's table into memory and closes the cursor. It
 * then deletes each expired row on its own, matching it on both its id and its timestamp. All of
 * this runs inside one Runnable handed to PoolProvider.postBackgroundTask, with the policies
 * handled in list order.
 */
package com.instabug.library.internal.dataretention;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataDisposalTask {

    public final List<DisposalPolicy> policies;

    public DataDisposalTask(ArrayList<DisposalPolicy> policies) {
        this.policies = policies;
    }

    public final void dispose() {
        PoolProvider.postBackgroundTask(new Runnable() {
            @Override
            public final void run() {

                for (DisposalPolicy policy : policies) {
                    RetentionQuery query = policy.getQuery();
                    // Maximum age a record may reach before it gets deleted
                    long maxAge = policy.getScope().toMillis();
                    List extraConditions = Collections.emptyList();
                    // Every policy's query must be a TableQuery. Any other RetentionQuery makes
                    // this cast throw inside the Runnable, and the remaining policies are not
                    // processed.
                    RetentionQuery.Builder.TableQuery tableQuery = (RetentionQuery.Builder.TableQuery) query;
                    String table = tableQuery.table;
                    String idColumn = tableQuery.idColumn;
                    String timeColumn = tableQuery.timeColumn;
                    String[] columns = {idColumn, timeColumn};

                    // Run query with scope
                    SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
                    // Rows are collected into this list first, so no delete runs while the cursor
                    // over the same table is still open.
                    List<ColumnValuePair> results = new ArrayList<>();
                    Cursor cursor = null;
                    try {
                        // The whole table is read with no selection, and the age filter is applied
                        // in Java below, so every row in the table passes through memory.
                        cursor = database.query(table, columns, null, null, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            int idIndex = cursor.getColumnIndex(idColumn);
                            int timeIndex = cursor.getColumnIndex(timeColumn);
                            while (cursor.moveToNext()) {
                                String id = cursor.getString(idIndex);
                                long time = cursor.getLong(timeIndex);
                                ColumnValue idValue = new ColumnValue(idColumn, id);
                                ColumnValue timeValue = new ColumnValue(timeColumn, time);
                                results.add(new ColumnValuePair(idValue, timeValue));
                            }
                        }
                    } catch (Exception e) {
                        // On a failure partway through, the rows already read stay in results and
                        // are still checked for expiry below.
                        InstabugSDKLogger.e("IBG-Core", "DB query failed: ", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        // Waits for the database lock to be released
                        synchronized (database) {
                        }
                    }

                    for (ColumnValuePair columnValuePair : results) {
                        // A timestamp of 0 always counts as valid, so such rows never expire.
                        // Otherwise a row is kept while its age is at most maxAge: with maxAge
                        // 1000 and now 5000, a time of 4000 is kept (age 1000), while 3500 is
                        // deleted (age 1500).
                        boolean valid = (long) columnValuePair.second.value == 0 || System.currentTimeMillis() - (long) columnValuePair.second.value <= maxAge;
                        if (!valid) {
                            Iterator conditionIterator = extraConditions.iterator();
                            if (conditionIterator.hasNext()) {
                                conditionIterator.next();
                                throw new ClassCastException();
                            }
                            // Delete the expired record
                            SQLiteDatabaseWrapper writableDatabase = DatabaseManager.getInstance().openDatabase();
                            String whereClause = android.support.v4.media.a.t(new StringBuilder().append(columnValuePair.first.name)
                                    .append(" = ? AND "), columnValuePair.second.name, " = ?");
                            // The row's id and time are bound as string arguments, and the time is
                            // rendered with Long.toString, so only the row with the same id and
                            // timestamp that was read is targeted.
                            String[] whereArgs = {(String) columnValuePair.first.value, ((Long) columnValuePair.second.value).toString()};
                            try {
                                // Each expired row gets its own transaction. If delete throws,
                                // setTransactionSuccessful is skipped and endTransaction rolls the
                                // delete back; the exception then leaves run and no further rows
                                // or policies are handled.
                                writableDatabase.beginTransaction();
                                writableDatabase.delete(table, whereClause, whereArgs);
                                writableDatabase.setTransactionSuccessful();
                            } finally {
                                writableDatabase.endTransaction();
                                synchronized (writableDatabase) {
                                }
                            }
                        }
                    }
                }

            }
        });
    }
}
