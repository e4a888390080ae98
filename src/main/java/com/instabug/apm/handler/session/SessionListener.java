package com.instabug.apm.handler.session;

/**
 * Told when a new APM session starts. It is the SDK's own session listener (kept under a minified
 * name, {@link a}), so listeners registered here are called by the SDK's session handling.
 */
public interface SessionListener extends a {
}
