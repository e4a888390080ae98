/*
 * Pairs a retention period with a query naming the table and columns to check.
 */
package com.instabug.library.internal.dataretention;

public abstract class DisposalPolicy {

    public abstract RetentionPeriod getScope();

    public abstract RetentionQuery getQuery();
}
