/*
 * Supplies the directory path that a file retention policy applies to. The factory returns an
 * anonymous scope whose getPath returns the captured path unchanged.
 */
package com.instabug.library.internal.dataretention.files;

public abstract class RetentionScope {

    public abstract String getPath();

    public abstract static class ScopeFactory {

        public final RetentionScope createScope(final String path) {
            return new RetentionScope() {
                @Override
                public String getPath() {
                    return path;
                }
            };
        }
    }
}
