/*
 * In-memory model naming one composable; converted to the cache model before storage.
 */
package com.instabug.apm.compose.compose_spans.model

internal data class ComposeSpansModel(
    val composableName: String
)
