/*
 * Cache row shape: a composable name plus its spans stored as a string.
 */
package com.instabug.apm.compose.compose_spans.model

internal data class ComposeSpansCacheModel(
    val name: String?,
    val spansJsonString: String?
)
