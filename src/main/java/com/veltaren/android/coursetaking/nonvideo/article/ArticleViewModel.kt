/*
 * Loads a lecture's article, preferring a downloaded copy and otherwise fetching it from the API.
 * A downloaded article.html is published through articleFile. An API result, or a placeholder
 * message, is published through articleBody. The placeholder is used when offline, when the call
 * fails without a retryable cause, when all retries fail, or when the body is blank. Retries cover
 * I/O errors and retryable HTTP codes, with doubling delays between attempts.
 */
package com.veltaren.android.coursetaking.nonvideo.article

import android.content.Context
import androidx.databinding.ObservableField
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.extensions.ObservableString
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.commonui.viewmodel.RxViewModel
import com.veltaren.android.core.coroutine.retryableStatusCodes
import com.veltaren.android.core.exceptions.UdemyHttpException
import com.veltaren.android.course.CourseDataManager
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.downloads.DownloadManager
import com.veltaren.android.ufg.R
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ArticleViewModel(
    context: Context,
    private val compositeId: LectureCompositeId,
    courseDataManager: CourseDataManager,
    private val client: UdemyAPI20Client,
    assetModel: AssetModel,
    private val lectureModel: LectureModel
) : RxViewModel<Unit>() {

    /**
     * Set to the fetched HTML or to the placeholder text. It is left untouched when a downloaded
     * file is found.
     */
    val articleBody = ObservableString()
    /**
     * Set only when the downloaded article.html exists, and in that case the network is never
     * contacted.
     */
    val articleFile = ObservableField<File>()

    public override fun runLoad(onSuccess: (() -> Unit)?, onError: () -> Any) {
        launch {
            // Inside this block, courseId and lectureId resolve to the fields of compositeId.
            with(compositeId) {
                val lecture = lectureModel.loadByCompositeId(compositeId)
                val assetId = lecture?.getAsset()?.id
                // Use the article asset if it has already been downloaded.
                val file = File("${DownloadManager.getFinalDownloadFolder()}${File.separator}$assetId${File.separator}article.html")
                file.takeIf { it.exists() }?.let {
                    articleFile.set(it)
                    return@launch
                }

                // No downloaded file, so fetch it.
                // We need to check network connection and retry if I/O or retryable HTTP errors occur
                if (!NetworkStatus.isConnected()) {
                    // When there is no connection, the placeholder is shown and no request is
                    // attempted.
                    articleBody.set(context.getString(R.string.no_content_for_article))
                    return@launch
                }

                var articleResponse: Article? = null
                var attempt = 0
                // With MAX_GET_ARTICLE_RETRY at 2, attempt takes the values 0, 1 and 2, so there
                // are at most three calls.
                while (attempt <= MAX_GET_ARTICLE_RETRY) {
                    try {
                        articleResponse = withContext(Dispatchers.IO) {
                            try {
                                client.getArticle(courseId, lectureId.lectureId, false)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                Timber.e(e)
                                // Only I/O failures, direct or as the cause, and retryable HTTP
                                // codes escape to the outer handler for a retry.
                                if (e is IOException || e.cause is IOException ||
                                    (e is UdemyHttpException && e.code in retryableStatusCodes)
                                ) {
                                    throw e
                                }
                                // Any other failure is logged and becomes a null response. The
                                // loop then exits through break, and the placeholder is shown.
                                null
                            }
                        }
                        // Reached on success or on a non-retryable null result; both end the loop.
                        break
                    } catch (e: Exception) {
                        val retryable = e is IOException || e.cause is IOException ||
                            (e is UdemyHttpException && e.code in retryableStatusCodes)
                        if (!retryable) {
                            // Exceptions that are not retryable, such as cancellation, propagate
                            // out of the coroutine.
                            throw e
                        }
                        // Exponential backoff between attempts
                        val delayMillis = RETRY_INITIAL_DELAY_MS.toLong() * 2.0.pow(attempt).toLong()
                        attempt++
                        if (attempt <= MAX_GET_ARTICLE_RETRY) {
                            delay(delayMillis)
                        }
                    }
                }

                // If no response was obtained, the placeholder message is shown.
                articleResponse?.let { response ->
                    response.articleAsset.body.let {
                        // A body with only whitespace counts as no content.
                        if (it.isBlank()) {
                            articleBody.set(context.getString(R.string.no_content_for_article))
                        } else {
                            articleBody.set(it)
                        }
                    }
                } ?: articleBody.set(context.getString(R.string.no_content_for_article))
            }
        }
    }

    companion object {
        private const val MAX_GET_ARTICLE_RETRY = 2
        private const val RETRY_INITIAL_DELAY_MS = 1000
    }
}
