package com.veltaren.android.downloads.downloader

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.veltaren.android.downloads.DownloadDirectorySource
import com.veltaren.android.downloads.Downloads
import com.veltaren.android.extensions.closeWithSuppressed
import com.veltaren.android.videoshared.crypto.ObfuscatedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.yield
import okhttp3.Call
import okhttp3.Request
import okhttp3.ResponseBody
import org.apache.commons.io.FileUtils

open class UriDownloader @Inject constructor(
    protected val downloadDirectorySource: DownloadDirectorySource,
    private val httpClient: Call.Factory
) {
    // Will throw HttpResponseException when fail download
    suspend fun downloadUri(
        contentId: Long,
        uri: Uri,
        shouldObfuscate: Boolean,
        listener: DownloadProgressListener
    ): File {
        // The same derived name keys both getFile and getTempFile, so the written file and its
        // final location share it.
        val path = Downloads.getFileName(uri.toString(), shouldObfuscate)
        val request: Request = Request.Builder().url(uri.toString()).get().build()
        val responseBody = FirebasePerfOkHttpClient.execute(
            httpClient.newCall(request)
        )
        val responseStatus = responseBody.isSuccessful
        val body = responseBody.body
        // isSuccessful covers only 2xx codes, so a redirect or an error status takes the throwing
        // branch even when a body exists.
        if (body != null && responseStatus) {
            return writeToDisk(contentId, body, path, shouldObfuscate, listener)
        } else {
            // The body is closed before throwing, so the connection is released when no copy will
            // read it.
            body?.close()
            throw Downloads.HttpResponseException(responseBody.code, "Unsuccessful response: " + responseBody.message)
        }
    }

    @Throws(Downloads.HttpResponseException::class, IOException::class)
    protected suspend fun writeToDisk(
        contentId: Long,
        body: ResponseBody,
        path: String,
        shouldObfuscate: Boolean,
        listener: DownloadProgressListener
    ): File {
        val currFile = downloadDirectorySource.getFile(contentId, path)
        val tmpFile = downloadDirectorySource.getTempFile(contentId, path)
        try {
            writeResponseData(body, currFile, shouldObfuscate, listener)
            // The old destination is cleared first because FileUtils.moveFile fails when the
            // target already exists.
            FileUtils.deleteQuietly(tmpFile)
            FileUtils.moveFile(currFile, tmpFile)
            return tmpFile
        } catch (e: Exception) {
            // Any failure, including cancellation surfacing from yield, removes both the partial
            // file and any destination file before rethrowing.
            FileUtils.deleteQuietly(currFile)
            FileUtils.deleteQuietly(tmpFile)
            throw e
        }
    }

    @Throws(Downloads.HttpResponseException::class, IOException::class)
    private suspend fun writeResponseData(
        body: ResponseBody,
        currFile: File,
        shouldObfuscate: Boolean,
        listener: DownloadProgressListener
    ) {
        val blockSizeBytes = 8192
        val byteBuffer = ByteArray(blockSizeBytes)
        val contentLength = body.contentLength()
        val sinkInput = body.byteStream()
        val sinkInputBuffered = sinkInput.buffered()
        val sink: OutputStream = FileOutputStream(currFile).buffered().let {
            if (shouldObfuscate) ObfuscatedOutputStream(it) else it
        }
        // Closed after the copy; a failure is attached to close errors as suppressed
        val closeables = arrayOf<Closeable>(sink, sinkInput, body)
        var failure: Throwable? = null
        try {
            var count = 0
            // A negative length means it is unknown, and the loop then runs until read returns end
            // of stream. A known length stops the loop once that many bytes arrive; for example,
            // 20000 bytes are read as 8192, 8192 and 3616.
            while (contentLength < 0 || contentLength > count) {
                // yield lets a cancelled coroutine stop between blocks instead of finishing the
                // whole file.
                yield()
                val toRead = if (contentLength < 0) blockSizeBytes.toLong() else Math.min(blockSizeBytes.toLong(), contentLength - count)
                val read = sinkInputBuffered.read(byteBuffer, 0, toRead.toInt())
                if (read < 0) {
                    break
                }
                sink.write(byteBuffer, 0, read)
                count += read
                // With an unknown length of -1, this ratio is negative and is reported as 0, so
                // callers see no progress until the copy ends.
                val progress = count / contentLength.toFloat()
                listener.onProgress(if (progress.isNaN() || progress < 0f) 0f else progress)
                if ((contentLength >= 0 && count >= contentLength) || read < 0) {
                    break
                }
            }
            // The stream ended before the declared length was reached. This is reported with code
            // 407, which the catch below rethrows after recording it.
            if (contentLength > count) {
                throw Downloads.HttpResponseException(407, "could not download whole file")
            }
        } catch (e: Throwable) {
            failure = e
            throw e
        } finally {
            // The sink is closed first, flushing its buffered bytes into the file, then the raw
            // stream, the body and the buffered input wrapper. On failure, close errors are
            // attached to the original exception instead of replacing it.
            if (failure == null) {
                for (closeable in closeables) {
                    closeable.close()
                }
                sinkInputBuffered.close()
            } else {
                for (closeable in closeables) {
                    closeable.closeWithSuppressed(failure)
                }
                sinkInputBuffered.closeWithSuppressed(failure)
            }
        }
    }
}
