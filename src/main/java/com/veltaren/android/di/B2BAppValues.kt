package com.veltaren.android.di

/**
 * Tracking prefixes that differ between the business builds.
 */
interface B2BAppValues {
    fun browseContextPrefix(): String?

    fun browseSourceScreenPrefix(): String?

    fun featuredContextPrefix(): String?
}
