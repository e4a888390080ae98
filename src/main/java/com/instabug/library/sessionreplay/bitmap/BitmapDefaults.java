package com.instabug.library.sessionreplay.bitmap;

/**
 * Holds default bitmap configuration values.
 */
public final class BitmapDefaults implements BitmapSink {
    /**
     * Fixed at 400 for every instance; nothing here overrides it.
     */
    public final int maxSize = 400;

}
