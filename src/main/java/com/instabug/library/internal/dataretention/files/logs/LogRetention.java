/*
 * Base type for log retention policies. Its factory's create returns a LogDirectoryPolicy for the
 * given directory path, which FileDisposalProvider uses for the logs directory.
 */
package com.instabug.library.internal.dataretention.files.logs;

import com.instabug.library.internal.dataretention.files.FileMatcher;
import com.instabug.library.internal.dataretention.files.FileRetentionPolicy;

public abstract class LogRetention extends FileRetentionPolicy {

    public static class LogRetentionFactory extends FileRetentionPolicy.Factory {
        public static FileRetentionPolicy create(final String directory, FileMatcher... logFileConfigs) {
            return new LogDirectoryPolicy(directory);
        }
    }
}
