package com.instabug.apm.compose.compose_spans;

/**
 * Marker interface with no members; ComposeSpansManager implements it.
 */
public interface ComposeSpanTracker {
}
