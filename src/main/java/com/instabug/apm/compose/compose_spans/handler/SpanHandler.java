package com.instabug.apm.compose.compose_spans.handler;

/**
 * Marker interface for compose span handlers.
 */
public interface SpanHandler {
}
