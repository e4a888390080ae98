package com.veltaren.android.downloads

import com.veltaren.android.data.model.Asset
import java.io.File
import javax.inject.Inject

/**
 * Articles have no remote file: [com.veltaren.android.downloads.downloader.ArticleDownloader] writes
 * the rewritten html as [ARTICLE_FILE_NAME] into the asset directory.
 */
class ArticleDownloadHelper @Inject constructor() {

    /** The "urls" of an article download: its single local file name. */
    fun getArticleUrls(asset: Asset): List<String> = if (asset.isArticle()) listOf(ARTICLE_FILE_NAME) else emptyList()

    /** True when the article's stored html file exists. */
    fun isArticleDownloaded(asset: Asset): Boolean =
        asset.offlinePath[ARTICLE_KEY]?.firstOrNull()?.let { File(it).exists() } == true

    companion object {
        const val ARTICLE_KEY = "article"
        const val ARTICLE_FILE_NAME = "article.html"
    }
}
