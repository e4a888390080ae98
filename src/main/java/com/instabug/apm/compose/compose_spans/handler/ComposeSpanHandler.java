/*
 * Groups four collaborators for compose span caching (logger, database manager, mapper and
 * parser), fixing each at construction as a public final field; the class adds no behaviour.
 */
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpanParser;
import com.instabug.apm.compose.compose_spans.model.transform.ComposeSpansCacheValuesMapper;
import com.instabug.apm.logger.internal.InstabugApmLogger;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

/**
 * Holds the database access, mapper and parser used for compose spans.
 */
public final class ComposeSpanHandler implements SpanHandler {

    public final DatabaseManager databaseManager;
    public final Mapper mapper;
    public final Parser parser;
    public final InstabugApmLogger logger;

    /**
     * The concrete compose mapper and parser are stored as raw Mapper and Parser, so readers of
     * the fields see only those interfaces.
     */
    public ComposeSpanHandler(InstabugApmLogger logger, DatabaseManager databaseManager,
                              ComposeSpansCacheValuesMapper mapper, ComposeSpanParser parser) {
        this.databaseManager = databaseManager;
        this.mapper = mapper;
        this.parser = parser;
        this.logger = logger;
    }
}
