/*
 * Holds the compose span store and two mappers that it receives at construction, as the tracker
 * implementation; it has no methods beyond its constructor.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.handler.ComposeSpanStore;
import com.instabug.apm.compose.compose_spans.model.transform.ComposableNameMapper;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansModelMapper;
import com.instabug.apm.handler.session.c;
import com.instabug.library.map.Mapper;
import com.instabug.library.util.collections.LimitedLinkedHashmap;

public final class ComposeSpansManager implements ComposeSpanTracker {

    public final ComposeSpanStore handler;
    /**
     * Both mappers are kept only as the generic Mapper type, so the specific mapper classes show
     * up only in the constructor's signature.
     */
    public final Mapper spanMapper;
    public final Mapper transformMapper;

    public ComposeSpansManager(ComposeSpanStore handler, c sessionHandler, ComposeSpansModelMapper spanMapper, ComposableNameMapper transformMapper) {
        this.handler = handler;
        this.spanMapper = spanMapper;
        this.transformMapper = transformMapper;
        new LimitedLinkedHashmap(50);
    }
}
