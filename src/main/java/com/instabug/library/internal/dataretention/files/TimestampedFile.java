package com.instabug.library.internal.dataretention.files;

import com.instabug.library.util.TimeUtils;

import java.io.File;

/**
 * A file whose age can be measured
 */
public abstract class TimestampedFile {

    public final File file;

    public TimestampedFile(File file) {
        this.file = file;
    }

    /**
     * @return milliseconds since the file was last modified
     */
    public long getAge() {
        // A missing file reports lastModified 0, so its age equals the current epoch time.
        return TimeUtils.currentTimeMillis() - file.lastModified();
    }

}
