package com.veltaren.android.coursetaking.nonvideo.ebook

import android.content.Context
import com.veltaren.android.client.EbookApi
import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Lecture
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

/**
 * Fetches what an e-book screen shows: the lecture again when its asset's links have expired, and
 * the PDF itself, kept in the app's cache folder.
 */
class EbookDataManager @Inject constructor(
    val lectureModel: LectureModel,
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val ebookClient: EbookApi.EbookApiClient,
) {

    /** The lecture as the server now holds it, stored. */
    fun fetchLecture(lecture: Lecture): Single<Lecture> =
        Single.fromCallable { client.getLecture(lecture.courseId, lecture.id, true).apply { courseId = lecture.courseId } }
            .map(FetchLectureHandler(this))

    /** The e-book asset's PDF at [url], downloaded once per asset. */
    fun downloadPdf(url: String, assetId: Long, context: Context): Single<File> =
        download(url, File(context.cacheDir, "ebook_$assetId.pdf"))

    /** A PDF shared by an external link; [fileId] names the cached copy. */
    fun getDropboxFile(url: String, fileId: Long, context: Context): Single<File> =
        download(url, File(context.cacheDir, "ebook_link_$fileId.pdf"))

    private fun download(url: String, file: File): Single<File> =
        ebookClient.getFile(url).map { body ->
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }
}
