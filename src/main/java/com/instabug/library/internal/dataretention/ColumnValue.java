/*
 * Holds a column name together with the value read for it from one row; both fields are final.
 */
package com.instabug.library.internal.dataretention;

public class ColumnValue {
    public final String name;
    public final Object value;

    public ColumnValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
