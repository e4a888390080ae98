/*
 * Retention policy for the "user" table: rows are identified by "uuid" and aged by "last_seen",
 * using RetentionPeriod.DEFAULT. The values are fixed in the constructor.
 */
package com.instabug.library.internal.dataretention;

class UserDisposalPolicy extends DisposalPolicy {

    public final String table;
    public final String idColumn;
    public final String timeColumn;
    public final RetentionPeriod scope;

    public UserDisposalPolicy() {
        scope = RetentionPeriod.DEFAULT;
        table = "user";
        idColumn = "uuid";
        timeColumn = "last_seen";
    }

    @Override
    public final RetentionPeriod getScope() {
        return this.scope;
    }

    /**
     * Builds a fresh TableQuery on each call. DataDisposalTask casts the returned query to
     * TableQuery, so the result must stay of that type.
     */
    @Override
    public final RetentionQuery getQuery() {
        RetentionQuery.Builder builder = new RetentionQuery.Builder();
        return new RetentionQuery.Builder.TableQuery(builder, table, idColumn, timeColumn);
    }
}
