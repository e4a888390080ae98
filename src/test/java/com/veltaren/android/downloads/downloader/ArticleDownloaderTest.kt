package com.veltaren.android.downloads.downloader

import android.app.Application
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.coursetaking.nonvideo.article.Article
import com.veltaren.android.coursetaking.nonvideo.article.ArticleAsset
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.asset.ApiAsset
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.downloads.DownloadDirectorySource
import com.veltaren.standin.unusedInstance
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An article lecture downloaded for offline reading: its html is stored with its images. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleDownloaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun download(body: String): String {
        val api = Proxy.newProxyInstance(UdemyAPI20Client::class.java.classLoader, arrayOf(UdemyAPI20Client::class.java)) { _, method, _ ->
            if (method.name == "getArticle") Article(ArticleAsset(body)) else throw UnsupportedOperationException(method.name)
        } as UdemyAPI20Client
        val directories = object : DownloadDirectorySource {
            override fun getFinalDownloadFolder() = folder.root.resolve("final")
            override fun getTmpDownloadFolder() = folder.root.resolve("tmp")
        }
        val asset = Asset(7L, ApiAsset().apply { id = 7L; type = AssetType.Article })
        val paths = runBlocking {
            ArticleDownloader(api, directories, unusedInstance(Call.Factory::class.java)).downloadAsset(asset, object : DownloadProgressListener {
                override fun onProgress(progress: Float) = Unit
            })
        }
        return File(paths.article!!.path).readText()
    }

    @Test
    fun imagesWithARelativeOrInlineSourceAreSkippedAndTheArticleIsStillStored() {
        val html = download("<p>Install the compiler first.</p><img src=\"images/setup.png\"><img src=\"data:image/png;base64,iVBORw0KGgo=\">")

        assertTrue(html.contains("Install the compiler first."))
        // Both images keep the source they came with.
        assertTrue(html.contains("src=\"images/setup.png\""))
        assertTrue(html.contains("src=\"data:image/png;base64,iVBORw0KGgo=\""))
    }
}
