/*
 * Maps asset type strings to a closed set of singleton AssetType objects, with Unsupported holding
 * any other string as given. valueOf lowercases its input with Locale.ROOT before matching, so
 * "VIDEO" and "video" give the same object, and it accepts the alternate spellings "e-book" and
 * "externallink". Equality and hashing use only the name, so two Unsupported instances with the
 * same string are equal.
 */
package com.veltaren.android.data.model.asset

import java.util.Locale
import kotlin.jvm.JvmStatic

sealed class AssetType private constructor(val name: String) {
    object Audio : AssetType(name = "audio")
    object Video : AssetType(name = "video")
    object EBook : AssetType(name = "ebook")
    object ExternalLink : AssetType(name = "external_link")
    object Article : AssetType(name = "article")
    object Upcoming : AssetType(name = "upcoming")
    object Mashup : AssetType(name = "videomashup")
    object File : AssetType(name = "file")
    object Presentation : AssetType(name = "presentation")
    object Scorm : AssetType(name = "scorm")

    /**
     * valueOf passes the input before lowercasing, so an unknown "Podcast" keeps its capital
     * letter in the name.
     */
    class Unsupported(type: String = "") : AssetType(type)

    override fun toString(): String {
        return "AssetType(name='$name')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetType) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    companion object {
        private const val ARTICLE = "article"
        private const val AUDIO = "audio"
        private const val EBOOK = "ebook"
        private const val EXTERNALLINK = "externallink"
        private const val EXTERNAL_LINK = "external_link"
        private const val E_BOOK = "e-book"
        private const val FILE = "file"
        private const val MASHUP = "videomashup"
        private const val PRESENTATION = "presentation"
        private const val SCORM = "scorm"
        private const val UPCOMING = "upcoming"
        private const val VIDEO = "video"

        @JvmStatic
        fun valueOf(type: String): AssetType {
            return when (type.lowercase(Locale.ROOT)) {
                AUDIO -> Audio
                VIDEO -> Video
                // Both spellings give the same singleton, whose name is the one declared above:
                // "e-book" yields EBook with name "ebook".
                EBOOK, E_BOOK -> EBook
                EXTERNALLINK, EXTERNAL_LINK -> ExternalLink
                ARTICLE -> Article
                UPCOMING -> Upcoming
                MASHUP -> Mashup
                FILE -> File
                SCORM -> Scorm
                PRESENTATION -> Presentation
                else -> Unsupported(type)
            }
        }
    }
}
