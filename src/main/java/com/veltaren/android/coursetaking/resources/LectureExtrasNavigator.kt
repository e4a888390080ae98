/*
 * Opens a lecture asset's resource link for the user. openResource picks a URL, starts a
 * background check of it against the API client, and logs the load. It then hands the link either
 * to the in-app PDF viewer for dropbox.com PDFs or to any app that handles ACTION_VIEW. When the
 * asset has no usable URL, only a log entry is written.
 */
package com.veltaren.android.coursetaking.resources

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.veltaren.android.analytics.datadog.ResourcesDataLogger
import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.commonui.util.ReusableDialogs
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.coursetaking.nonvideo.ebook.dropbox.DropboxPdfActivity
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.model.Asset
import com.veltaren.android.ufg.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.apache.commons.io.FilenameUtils
import timber.log.Timber

class LectureExtrasNavigator(
    private val activity: Activity,
    private val resourcesDataLogger: ResourcesDataLogger,
    private val udemyApi20: UdemyAPI20Client,
    val lectureModel: LectureModel
) {

    /**
     * These are matched as substrings of the whole URL text, not against the parsed host.
     */
    private val allowedHosts = listOf("veltaren.com", "udemycdn.com")

    fun openResource(asset: Asset) {
        // A null or whitespace-only download URL falls through to the external URL. If that is
        // also null or blank, url is null and the elvis branch at the end logs "no resource url".
        val url =
            (asset.downloadUrl?.download?.ifBlank { null } ?: asset.externalUrl?.ifBlank { null })

        url?.let {
            // Any exception thrown by the background check lands here and is logged as an invalid
            // resource url with the asset's ids.
            val handler = CoroutineExceptionHandler { context, exception ->
                resourcesDataLogger.log(
                    "invalid resource url",
                    null,
                    mapOf(
                        "url" to it,
                        "courseId" to asset.getCourseId(),
                        "lectureId" to asset.getLectureId(),
                        "fileName" to asset.fileName
                    )
                )
            }
            // Only URLs on the app's own hosts are checked against the API.
            CoroutineScope(CoroutineDispatchers.IO + handler).launch {
                if (allowedHosts.any { host -> it.contains(host) }) {
                    udemyApi20.checkUrl(it)
                }
            }

            val uri = Uri.parse(it)
            // Only the URI path is logged, leaving out scheme, host and query.
            resourcesDataLogger.info(
                "load resource url",
                null,
                mapOf(
                    "url" to uri.path,
                    "courseId" to asset.getCourseId(),
                    "lectureId" to asset.getLectureId(),
                    "fileName" to asset.fileName
                )
            )

            val isDropboxPdf =
                uri.host?.contains("dropbox.com") == true &&
                    FilenameUtils.getExtension(uri.lastPathSegment) == "pdf"
            if (isDropboxPdf) {
                val intent = Intent(activity, DropboxPdfActivity::class.java)
                intent.putExtra("ebookExternalUrl", uri)
                activity.startActivity(intent, null)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))

                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                    ReusableDialogs.showDeviceSettingsDialog(activity, R.string.no_browser_found_for_web_link)
                }
            }
        } ?: resourcesDataLogger.log(
            "no resource url",
            null,
            mapOf(
                "courseId" to asset.getCourseId(),
                "lectureId" to asset.getLectureId(),
                "fileName" to asset.fileName
            ),
        )
    }
}
