/*
 * Wraps a TimestampedFile so it can be removed through the Disposable interface.
 */
package com.instabug.library.internal.dataretention.files;

import com.instabug.library.internal.dataretention.core.Disposable;

public class FileDisposable implements Disposable {

    public final TimestampedFile file;

    public FileDisposable(TimestampedFile file) {
        this.file = file;
    }

    /**
     * The boolean returned by File.delete is dropped, so a failed delete gives no sign here.
     */
    @Override
    public final void dispose() {
        file.file.delete();
    }
}
