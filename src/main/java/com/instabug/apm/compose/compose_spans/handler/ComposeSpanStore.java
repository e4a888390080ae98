package com.instabug.apm.compose.compose_spans.handler;

import java.util.List;

/**
 * Access to cached compose spans by composable name.
 */
public interface ComposeSpanStore {
    /**
     * Returns a raw List; this interface does not fix the element type.
     */
    List getSpans(String composableName);

    void clearSpans();
}
