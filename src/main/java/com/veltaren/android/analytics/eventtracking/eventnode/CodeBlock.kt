/*
 * Groups a code block's id, language and backend source strings.
 */
package com.veltaren.android.analytics.eventtracking.eventnode

data class CodeBlock(
    val id: String,
    val language: String,
    val backendSource: String
)
