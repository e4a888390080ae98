/*
 * A log file whose age is measured from the timestamp LogFileUtils reports for it.
 */
package com.instabug.library.internal.dataretention.files.logs;

import com.instabug.library.internal.dataretention.files.TimestampedFile;
import com.instabug.library.logging.disklogs.LogFileUtils;
import com.instabug.library.util.TimeUtils;

import java.io.File;

public class LogFile extends TimestampedFile {

    protected LogFile() {
        super(null);
    }

    /**
     * A timestamp of -1 means LogFileUtils found none, and the age then falls back to the
     * last-modified time in TimestampedFile.
     */
    @Override
    public final long getAge() {
        long timestamp = LogFileUtils.INSTANCE.getFileTimestamp(file);
        if (timestamp == -1) {
            return super.getAge();
        }
        return TimeUtils.currentTimeMillis() - timestamp;
    }

    public LogFile(File file) {
        super(file);
    }
}
