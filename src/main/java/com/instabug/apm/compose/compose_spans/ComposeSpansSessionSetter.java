/*
 * Fills a session entry's compose span list from the store by session id; ComposeSpansJsonWriter
 * later reads that list from the same field.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.SessionEntry;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpanStore;
import com.instabug.apm.networking.mapping.sessions.SessionSetter;

public final class ComposeSpansSessionSetter implements SessionSetter {

    public final ComposeSpanStore handler;

    public ComposeSpansSessionSetter(ComposeSpanStore handler) {
        this.handler = handler;
    }

    @Override
    public final void applySpanNames(SessionEntry sessionEntry, String sessionId) {
        // Overwrites any list already on the entry; if the store returns null, the writer counts
        // zero kept spans.
        sessionEntry.composeSpans = handler.getSpans(sessionId);
    }
}
