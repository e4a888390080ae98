/*
 * Pairs a URL with a file name, and either of them may be null.
 */
package com.veltaren.android.badging

data class ExtractedBadgeData(
    val url: String?,
    val fileName: String?
)
