/*
 * Returns fixed prefixes for this build, and none of the nullable ones is ever null.
 */
package com.veltaren.android.di

class UfgAppValues : B2BAppValues {
    override fun browseContextPrefix() = "org"
    override fun browseSourceScreenPrefix(): String? = "org"
    override fun featuredContextPrefix(): String? = "gov"
}
