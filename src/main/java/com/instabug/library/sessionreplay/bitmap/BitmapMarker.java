package com.instabug.library.sessionreplay.bitmap;

/**
 * Marker interface for bitmap-related types.
 */
public interface BitmapMarker {
}
