package com.veltaren.android.downloads

import android.content.Context
import android.net.Uri
import android.os.Build
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.extensions.isDownloadOnWifiOnly
import com.veltaren.android.extensions.isSdCardDownloadEnabled
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Request
import okhttp3.ResponseBody

/**
 * Directory, url and file-name helpers shared by the downloaders.
 */
object Downloads {

    enum class DownloadDirType {
        /** External storage, or the SD card when the user turned SD card downloads on. */
        USER_SELECTED,
        /** The app's primary external files directory. */
        EXTERNAL,
        /** The app's internal files directory. */
        FILES,
    }

    class HttpResponseException(val code: Int, message: String) : IOException(message)

    /**
     * [name] under the directory of [type], created if missing. A missing external volume falls
     * back to the internal files directory.
     */
    @JvmStatic
    fun getDirectory(context: Context, name: String, type: DownloadDirType): File {
        val externalDirs = context.getExternalFilesDirs(null)
        val base = when (type) {
            DownloadDirType.FILES -> context.filesDir
            DownloadDirType.EXTERNAL -> externalDirs.firstOrNull()
            DownloadDirType.USER_SELECTED ->
                if (InternalSecurePreferences.isSdCardDownloadEnabled()) {
                    externalDirs.getOrNull(1) ?: externalDirs.firstOrNull()
                } else {
                    externalDirs.firstOrNull()
                }
        } ?: context.filesDir
        return File(base, name).apply { mkdirs() }
    }

    /** Names of the asset directories (named by asset id) inside [folder]. */
    @JvmStatic
    fun getFilePaths(folder: File): List<String> =
        folder.listFiles { file -> file.isDirectory && file.name.toLongOrNull() != null }
            ?.map { it.name }
            ?: emptyList()

    /** The key an asset's files are stored under in [Asset.offlinePath]. */
    @JvmStatic
    fun getTypeKey(type: AssetType?): String = when (type) {
        AssetType.Video, AssetType.Mashup -> "video"
        AssetType.Audio -> "audio"
        AssetType.Presentation, AssetType.EBook -> "pdf"
        AssetType.Article -> ArticleDownloadHelper.ARTICLE_KEY
        AssetType.File -> "file"
        else -> type?.name ?: ""
    }

    /** The remote urls of an asset's downloadable files, keyed as in [getTypeKey]. */
    @JvmStatic
    fun buildUrls(asset: Asset, articleDownloadHelper: ArticleDownloadHelper): Map<String, List<String>> {
        val info = asset.downloadUrl
        val videos = info?.video?.map { it.uri.toString() } ?: emptyList()
        val urls = HashMap<String, List<String>>()
        when (asset.type) {
            AssetType.Video -> urls["video"] = videos
            AssetType.Mashup -> {
                urls["video"] = videos
                urls["presentation"] = info?.presentation ?: emptyList()
            }
            AssetType.Audio -> urls["audio"] = listOfNotNull(info?.audio)
            AssetType.Presentation -> urls["pdf"] = info?.presentation ?: emptyList()
            AssetType.EBook -> urls["pdf"] = listOfNotNull(info?.ebook)
            AssetType.File -> urls["file"] = listOfNotNull(info?.file)
            AssetType.Article -> urls[ArticleDownloadHelper.ARTICLE_KEY] = articleDownloadHelper.getArticleUrls(asset)
            else -> Unit
        }
        return urls
    }

    /**
     * The local file name for [url]: its last path segment without query. Media files are written
     * obfuscated under the same name.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getFileName(url: String, isMediaFile: Boolean): String =
        Uri.parse(url).lastPathSegment ?: url.substringBefore('?').substringAfterLast('/')

    /** True when the asset's main file is on disk. */
    @JvmStatic
    fun isCompleted(asset: Asset, articleDownloadHelper: ArticleDownloadHelper): Boolean {
        if (asset.isArticle()) return articleDownloadHelper.isArticleDownloaded(asset)
        val path = asset.offlinePath[getTypeKey(asset.type)]?.firstOrNull() ?: return false
        return File(path).exists()
    }

    /** True when the asset is marked downloaded and its main file is on disk. */
    @JvmStatic
    fun isAssetDownloaded(asset: Asset, articleDownloadHelper: ArticleDownloadHelper): Boolean =
        asset.downloadState == com.veltaren.android.data.model.DownloadState.DOWNLOADED &&
            isCompleted(asset, articleDownloadHelper)

    /** Connected, and on Wi-Fi when the user allows downloads on Wi-Fi only. */
    @JvmStatic
    fun isDownloadAllowed(): Boolean =
        NetworkStatus.isConnected() &&
            (!InternalSecurePreferences.isDownloadOnWifiOnly() || NetworkStatus.isConnectedUnmetered())

    @JvmStatic
    fun canDownload(): Boolean = isDownloadAllowed()

    @JvmStatic
    fun isApiVersionAtLeast34(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

    @JvmStatic
    fun isPdf(url: String): Boolean =
        (Uri.parse(url).path ?: url.substringBefore('?')).endsWith(".pdf", ignoreCase = true)

    /** Body of a GET of [url]; a non-2xx answer throws [HttpResponseException]. */
    @JvmStatic
    @Throws(IOException::class)
    fun getResponseBody(httpClient: Call.Factory, url: String): ResponseBody? {
        val response = httpClient.newCall(Request.Builder().url(url).get().build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw HttpResponseException(response.code, "Unsuccessful response: " + response.message)
        }
        return response.body
    }
}
