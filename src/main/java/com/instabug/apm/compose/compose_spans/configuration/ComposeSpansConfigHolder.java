/*
 * Marker interface with no members; ComposeSpansConfig implements it, and the parser stores its
 * owner as this type and casts it back to ComposeSpansConfig.
 */
package com.instabug.apm.compose.compose_spans.configuration;

public interface ComposeSpansConfigHolder {

}
