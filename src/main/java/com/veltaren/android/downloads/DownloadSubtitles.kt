/*
 * Downloads one subtitle track over HTTP into a shared "tmp" folder, then moves it into a folder
 * named after the lecture id as "<language>.srt". Any failure along the way is logged and turned
 * into a null result instead of being thrown.
 */
package com.veltaren.android.downloads

import okhttp3.Call
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.apache.commons.io.FileUtils
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class DownloadSubtitles @Inject constructor(private val httpClient: Call.Factory) {

    fun downloadSubtitleFile(lectureId: Long, subtitlesUrl: String, language: String): File? {
        // A blank URL returns null before any directory is created.
        if (subtitlesUrl.isBlank()) return null

        val lectureDirectory = File(DownloadManager.subtitleDownloadFolder, lectureId.toString()).apply {
            mkdirs()
        }

        val tempDir = File(DownloadManager.subtitleDownloadFolder, "tmp").apply { mkdirs() }
        return try {
            val filename = "$language.srt"
            val responseBody: ResponseBody =
                Downloads.getResponseBody(httpClient, subtitlesUrl) ?: error("No response body!")
            val outputFile = File(tempDir, filename).also {
                it.createNewFile()
            }
            val bytesMoved = copyToFile(responseBody, outputFile)
            // A copy shorter than the reported Content-Length counts as truncated. OkHttp reports
            // -1 when the length is unknown, so in that case this check never fires.
            if (bytesMoved < responseBody.contentLength()) {
                throw Downloads.HttpResponseException(
                    407,
                    "error while downloading subtitles file"
                )
            }

            // An existing copy is deleted first because FileUtils.moveFile refuses to overwrite
            // its destination.
            File(lectureDirectory, filename).also { newFile ->
                if (newFile.exists()) {
                    newFile.delete()
                }
                FileUtils.moveFile(outputFile, newFile)
            }
        } catch (error: Throwable) {
            Timber.e(error)
            null
        }
    }

    /**
     * Closes both the response body and the file sink, and returns the number of bytes readAll
     * moved.
     */
    private fun copyToFile(inputStream: ResponseBody, outputFile: File): Long {
        inputStream.use { input ->
            val buffer = outputFile.sink().buffer()
            return buffer.use {
                input.source().readAll(it)
            }
        }
    }
}
