/*
 * Builds styled, clickable text for course "created by" lines and caption-language lists, and maps
 * language tags to display names. Each instructor name gets a span holding its list index. When
 * tapped, that span re-reads the course's instructors and passes the matching one to
 * `ClpNavigator`. The caption list shows two languages plus a "more" label. Tapping the label
 * replaces the `TextView` text with the full list. Both span types share one bold, link-coloured,
 * non-underlined style taken from the injected theme.
 */
package com.veltaren.android.viewmodel.clp

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.veltaren.android.data.extensions.getInstructorsSync
import com.veltaren.android.data.model.Course
import com.veltaren.android.ufg.R
import org.apache.commons.lang3.LocaleUtils
import timber.log.Timber
import javax.inject.Inject

/**
 * Default implementation of [ClpFormatter]
 * @property clpNavigator to provide callbacks for uses of [ClpInstructorSpan]
 */
class DefaultClpFormatter @Inject constructor(
    private val clpNavigator: ClpNavigator,
    private val theme: Resources.Theme
) : ClpFormatter {

    override fun formatCreatedBy(
        context: Context,
        course: Course,
        instructorNames: List<String>
    ): CharSequence {
        val output: CharSequence = if (instructorNames.isNotEmpty()) {
            val instructorCount = instructorNames.size
            // The resource is chosen by count: one, two, or three-or-more names. With five names,
            // the three-name string is used, and only the first three names are formatted in.
            val resId = when (instructorCount) {
                1 -> R.string.clp_refresh_created_by_1
                2 -> R.string.clp_refresh_created_by_2
                else -> R.string.clp_refresh_created_by_3
            }

            // the "created by" strings take at most three names
            val createdBy = context.getString(
                resId,
                *Array(minOf(instructorCount, 3)) { i -> instructorNames[i] }
            ) as String

            SpannableString.valueOf(createdBy)
                .apply {
                    // `startIndex` moves past each match, so a repeated or contained name matches
                    // its next occurrence. A name not found in the text gets no span, but later
                    // spans still use their position in `instructorNames`.
                    var startIndex = 0
                    instructorNames.forEachIndexed { i, name ->
                        val nameIndex = createdBy.indexOf(name, startIndex)
                        if (nameIndex >= 0) {
                            startIndex = nameIndex + name.length
                            // The index `i` is resolved to an instructor only on click, in
                            // `ClpInstructorSpan`.
                            setSpan(
                                /* what = */ ClpInstructorSpan(course, i),
                                /* start = */ nameIndex,
                                /* end = */ startIndex,
                                /* flags = */ Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
        } else {
            ""
        }
        return output
    }

    override fun formatCaptionLanguages(context: Context, captions: List<String>): SpannableStringBuilder {
        val separated = context.getString(R.string.clp_refresh_list_separator)
        return SpannableStringBuilder().apply {
            // The label is built even for two or fewer captions. `joinTo` appends it only when the
            // list is longer than `limit`. Five captions give "A, B, " followed by the label with
            // count 3, because the separator also comes before the truncated text.
            val truncated = SpannableString
                .valueOf(context.getString(R.string.clp_refresh_more_in_list, captions.size - 2))
                .also { spannable ->
                    spannable.setSpan(
                        /* what = */
                        CaptionLanguageSpan(captions, separated),
                        /* start = */ 0,
                        /* end = */ spannable.length,
                        /* flags = */ Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

            captions.joinTo(
                buffer = this,
                separator = separated,
                limit = 2,
                truncated = truncated
            )
        }
    }

    override fun getLanguageName(
        context: Context,
        languageTag: String
    ): String? = try {
        // `toLocale` throws on a malformed tag; that error is logged and null is returned.
        LocaleUtils.toLocale(languageTag).displayLanguage
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    private abstract inner class ClpStyledClickableSpan : ClickableSpan() {

        /**
         * The link colour is resolved from the theme's `textColorLink` attribute on each draw.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.apply {
                typeface = theme.resources.getFont(R.font.udemysans_bold)
                color = TypedValue()
                    .also { theme.resolveAttribute(android.R.attr.textColorLink, it, true) }
                    .data

                isUnderlineText = false
            }
        }
    }

    private inner class ClpInstructorSpan(
        private val course: Course?,
        private val index: Int
    ) : ClpStyledClickableSpan() {

        /**
         * Instructors are fetched synchronously at click time. A null course or an index beyond
         * the current list does nothing.
         */
        override fun onClick(widget: View) {
            course?.apply {
                val instructors = getInstructorsSync()
                if (index < instructors.size) {
                    clpNavigator.openInstructor(instructors[index])
                }
            }
        }
    }

    private inner class CaptionLanguageSpan(
        private val captionLanguages: List<String>,
        private val separator: String
    ) : ClpStyledClickableSpan() {

        /**
         * Replaces the whole text, including the instructor-free "more" label, with every language
         * joined by the same separator.
         */
        override fun onClick(widget: View) {
            (widget as TextView).text = captionLanguages.joinToString(separator)
        }
    }
}
