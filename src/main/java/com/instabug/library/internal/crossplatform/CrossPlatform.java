package com.instabug.library.internal.crossplatform;

/**
 * The cross-platform layer the SDK parts tell about changed settings; it is the SDK's own
 * notifier (kept under a minified name, {@link b}).
 */
public interface CrossPlatform extends b {

}
