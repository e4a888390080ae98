package com.veltaren.android.viewmodel.clp

import android.content.Context
import com.veltaren.android.data.model.Course

/**
 * Formats the course landing page's texts: the instructor line, the course language and the caption
 * languages.
 */
interface ClpFormatter {

    fun formatCreatedBy(context: Context, course: Course, instructorNames: List<String>): CharSequence

    fun formatCaptionLanguages(context: Context, captions: List<String>): CharSequence

    fun getLanguageName(context: Context, languageTag: String): String?

    /**
     * The "created by" line for the course, or "" without a course.
     */
    fun formatInstructors(context: Context, course: Course?, instructorNames: List<String>): CharSequence =
        course?.let { formatCreatedBy(context, it, instructorNames) } ?: ""

    /**
     * The language's name, or the tag itself when it names no known language.
     */
    fun formatLocale(context: Context, locale: String): String = getLanguageName(context, locale) ?: locale
}
