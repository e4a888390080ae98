/*
 * Two column values taken from the same row; DataDisposalTask puts the id column in first and the
 * timestamp column in second.
 */
package com.instabug.library.internal.dataretention;

public class ColumnValuePair {
    public final ColumnValue first;
    public final ColumnValue second;

    public ColumnValuePair(ColumnValue first, ColumnValue second) {
        this.first = first;
        this.second = second;
    }
}
