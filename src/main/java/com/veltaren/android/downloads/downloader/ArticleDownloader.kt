package com.veltaren.android.downloads.downloader

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.coursetaking.nonvideo.article.Article
import com.veltaren.android.coursetaking.nonvideo.article.ArticleAsset
import com.veltaren.android.data.model.Asset
import com.veltaren.android.downloads.DownloadDirectorySource
import okhttp3.Call
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import okio.buffer
import okio.sink
import okio.source
import org.jsoup.parser.Parser
import org.jsoup.select.Selector
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL
import java.nio.charset.StandardCharsets.UTF_8

/**
 * Downloader for article assets.
 *
 * Unlike video downloaders, this one doesn't have a simple URI to load. The article is first fetched from the API,
 * its images are downloaded, and the rewritten html is then written to disk.
 */
class ArticleDownloader(
    private val apiClient: UdemyAPI20Client,
    downloadDirectorySource: DownloadDirectorySource,
    httpClient: Call.Factory
) : UriDownloader(downloadDirectorySource, httpClient), AssetDownloader {

    override fun supports(asset: Asset): Boolean {
        return asset.isArticle()
    }

    override suspend fun downloadAsset(
        asset: Asset,
        progressListener: DownloadProgressListener
    ): DownloadPaths {
        val articleAsset = apiClient.getArticle(asset.getCourseId(), asset.getLectureId(), false).articleAsset

        // Download extra resources associated with the article
        val assetDir = downloadDirectorySource.getAssetDirectory(asset.id)
        // Images are fetched first so the stored html already points at the local copies.
        val html = downloadResources(assetDir, articleAsset.body)
        // Caps image width at 90% so images fit the screen.
        val rewrittenArticleAsset = ArticleAsset(html + "<style>img { max-width:90%; }</style>")

        val article = Article(rewrittenArticleAsset)

        // Create a fake response body for writeToDisk call
        val bodyContent = article.articleAsset.body
        // The rewritten html is wrapped in an in-memory body so it goes through the same
        // writeToDisk path as network downloads and is stored as article.html.
        val bufferedSource = Buffer().readFrom(ByteArrayInputStream(bodyContent.toByteArray(UTF_8)))
        val fakeResponse =
            RealResponseBody("application/json", article.articleAsset.body.length.toLong(), bufferedSource)
        val articleFile = writeToDisk(asset.id, fakeResponse, "article.html", false, progressListener)

        return DownloadPaths(
            article = articleFile
        )
    }

    /**
     * Saves the images of the article into [assetDir], points their src at the local copies and returns the
     * rewritten html.
     */
    private fun downloadResources(assetDir: File, body: String): String {
        val html = Parser.parse(body, "")
        Selector.select("img", html).let { imgElements ->
            Array(imgElements.size) { position ->
                Pair(position, imgElements[position])
            }
        }.forEach { (position, imgElement) ->
            val url = runCatching { URL(imgElement.attr("src")) }.getOrElse { Timber.e(it); return@forEach }
            // Images are named by their position in the document, so the first is "0" and the
            // third is "2". A repeat download writes over the same names.
            val newFile = File(assetDir, position.toString())
            // A failed image is logged and does not stop the article. Its src is still rewritten
            // below.
            try {
                FirebasePerfUrlConnection.openStream(url).source().buffer().use { stream ->
                    newFile.sink().buffer().use {
                        stream.readAll(it)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            imgElement.attr("src", "file://" + newFile.absolutePath)
        }

        return html.toString()
    }
}
