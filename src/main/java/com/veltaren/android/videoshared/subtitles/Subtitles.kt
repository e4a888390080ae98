/*
 * Contract for per-lecture subtitles: binding a lecture, choosing a language, checking
 * availability and rendering into a container, plus a nested downloader that finds or fetches
 * caption files for a course.
 */
package com.veltaren.android.videoshared.subtitles

import android.view.ViewGroup

import com.veltaren.android.data.model.Lecture

import java.io.File

interface Subtitles {
    fun bindLecture(courseId: Long?, lecture: Lecture)
    fun release()
    var language: String?
    suspend fun checkAvailability(lecture: Lecture, language: String): Boolean?
    suspend fun renderSubtitles(lecture: Lecture, rootContainer: ViewGroup, language: String)

    interface Downloader {
        fun getCaptionFile(courseId: Long, caption: com.veltaren.android.data.model.asset.Caption): File?
        fun downloadCaptionFile(courseId: Long, caption: com.veltaren.android.data.model.asset.Caption): File?
    }
}
