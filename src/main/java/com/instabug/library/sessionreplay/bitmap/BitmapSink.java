package com.instabug.library.sessionreplay.bitmap;

/**
 * Marker interface for bitmap-related configuration values.
 * Implemented by defaults holders such as BitmapDefaults.
 */
public interface BitmapSink {
}
