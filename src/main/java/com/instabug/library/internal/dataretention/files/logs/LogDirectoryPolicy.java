/*
 * Retention policy for one log directory. It stores the directory path and always uses
 * RetentionPolicy.DEFAULT.
 */
package com.instabug.library.internal.dataretention.files.logs;

import com.instabug.library.internal.dataretention.core.RetentionPolicy;
import com.instabug.library.internal.dataretention.files.RetentionScope;

class LogDirectoryPolicy extends LogRetention {

    public final String directory;
    public final RetentionPolicy policy;

    public LogDirectoryPolicy(String directory) {
        RetentionPolicy maxFileDays = RetentionPolicy.DEFAULT;
        this.directory = directory;
        policy = maxFileDays;
    }

    @Override
    public final RetentionPolicy getPolicy() {
        return policy;
    }

    /**
     * A new scope wrapping the stored directory is built on every call, so callers get equal paths
     * but not the same object.
     */
    @Override
    public final RetentionScope getScope() {
        return new LogScopeFactory().createScope(directory);
    }
}
