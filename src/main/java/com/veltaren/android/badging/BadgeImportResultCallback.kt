/*
 * Handles the two activity results of the badge import screen, chosen by the constructor's type: a
 * picked badge file or a permission answer. For a picked file it reads an Open Badges assertion id
 * from SVG or PNG content, looks up the file's display name, and writes the outcome into the
 * fragment's view model as a new Upload. For a permission answer it either opens the image picker
 * or shows the denied dialog. All state lives in the fragment and its view model; the callback
 * keeps only its two constructor values.
 */
package com.veltaren.android.badging

import android.content.ContentResolver
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import ar.com.hjg.pngj.PngReader
import ar.com.hjg.pngj.chunks.PngChunkTextVar
import com.veltaren.android.analytics.eventtracking.eventsV2.badging.BadgeAssertionImportFailureMessagePresented
import com.veltaren.eventtracking.EventTracker
import java.io.IOException
import javax.xml.parsers.DocumentBuilderFactory
import org.json.JSONException
import org.json.JSONObject
import org.w3c.dom.Document
import org.w3c.dom.NodeList
import org.xml.sax.SAXException
import timber.log.Timber

/**
 * type 0 expects a nullable Uri result; any other value expects a Boolean permission result.
 */
public class BadgeImportResultCallback constructor(
    private val badgeImportFragment: BadgeImportFragment<*>,
    private val type: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                // A null Uri skips all processing, so the current upload stays as it was.
                val badgeFile = result as Uri?
                if (badgeFile != null) {
                    val contentResolver: ContentResolver? =
                        badgeImportFragment.badgeUploadUtil.context.contentResolver
                    // mimeType can be non-null only when contentResolver is non-null, which is why
                    // the branches below can use contentResolver!!; any type other than SVG or PNG
                    // gives a null id.
                    val mimeType: String? = contentResolver?.getType(badgeFile)
                    // Every failure path leaves this block through return@run with null, so the id
                    // is either parsed or null and no exception escapes.
                    val plagerizedAssertionId: String? = run {
                        when (mimeType) {
                            "image/svg+xml" -> {
                                val resolver = contentResolver!!
                                val documentBuilderFactory =
                                    DocumentBuilderFactory.newInstance()
                                // Coalescing merges CDATA sections into the neighbouring text, so
                                // an assertion wrapped in CDATA still arrives as the element's
                                // first child text node.
                                documentBuilderFactory.setCoalescing(true)
                                val documentBuilder = documentBuilderFactory.newDocumentBuilder()
                                val document: Document = try {
                                    documentBuilder.parse(resolver.openInputStream(badgeFile))!!
                                } catch (e: IOException) {
                                    Timber.e(e)
                                    return@run null
                                } catch (e: SAXException) {
                                    Timber.e(e)
                                    return@run null
                                }
                                val elementsByTagName: NodeList =
                                    document.getElementsByTagName("openbadges:assertion")
                                // Zero or several assertion elements both give null; the element
                                // is read only when there is exactly one.
                                if (elementsByTagName.length == 1) {
                                    val nodeValue = elementsByTagName.item(0).firstChild?.nodeValue
                                    if (nodeValue != null) {
                                        try {
                                            // A JSON value without an id key throws JSONException,
                                            // which is logged and falls through to null.
                                            return@run JSONObject(nodeValue).getString("id")
                                        } catch (e: JSONException) {
                                            Timber.e(e)
                                        }
                                    }
                                }
                                null
                            }
                            "image/png" -> {
                                val resolver = contentResolver!!
                                val pngReader = try {
                                    PngReader(resolver.openInputStream(badgeFile)).also {
                                        it.setMaxTotalBytesRead(0L)
                                        it.setMaxBytesMetadata(0L)
                                        it.setSkipChunkMaxSize(0L)
                                    }
                                } catch (e: Exception) {
                                    Timber.e(e)
                                    return@run null
                                }
                                // Reading the chunk list feeds the stream until the chunks before the image data have been read
                                val pngChunkTextVar: PngChunkTextVar? = try {
                                    // Only an iTXt chunk whose keyword is openbadges matches; the
                                    // first such chunk is used and any later ones are ignored.
                                    pngReader.chunksList.chunks.firstOrNull {
                                        it.id == "iTXt" && (it as? PngChunkTextVar)?.key == "openbadges"
                                    } as? PngChunkTextVar
                                } catch (e: Exception) {
                                    Timber.e(e)
                                    // The reader is closed here because the early return skips the
                                    // normal close below.
                                    pngReader.close()
                                    return@run null
                                }
                                // Closes the chunk sequence (a failure there is only logged) and the stream
                                pngReader.close()
                                if (pngChunkTextVar != null) {
                                    // val is a Kotlin keyword, so the chunk's text property needs
                                    // backticks.
                                    val badgeAssertion1: String = pngChunkTextVar.`val`
                                    try {
                                        return@run JSONObject(badgeAssertion1).getString("id")
                                    } catch (e: JSONException) {
                                        Timber.e(e)
                                    }
                                }
                                null
                            }
                            else -> null
                        }
                    }

                    var displayName: String? = null
                    if (contentResolver != null) {
                        // If the resolver is missing or the query returns null, displayName stays
                        // null and an empty file name is used.
                        contentResolver.query(badgeFile, null, null, null, null)?.use { query ->
                            val columnIndex = query.getColumnIndex("_display_name")
                            query.moveToFirst()
                            displayName = query.getString(columnIndex)
                        }
                    }

                    val extractedBadgeData = ExtractedBadgeData(
                        plagerizedAssertionId,
                        displayName ?: ""
                    )
                    // A null url tracks the failure event and sets FORMAT_ERROR; any non-null url,
                    // even an empty one, counts as UPLOAD_SUCCESS.
                    val uploadState = when (extractedBadgeData.url) {
                        null -> {
                            EventTracker.track(BadgeAssertionImportFailureMessagePresented())
                            UploadState.FORMAT_ERROR
                        }
                        else -> UploadState.UPLOAD_SUCCESS
                    }
                    val viewModel = badgeImportFragment.viewModel as BadgeImportViewModel
                    // copy keeps the current badgeAssertion and replaces only state, file name and
                    // url; a null url becomes an empty string because Upload.url is non-null.
                    val value = viewModel.getUpload().copy(
                        uploadState = uploadState,
                        fileName = extractedBadgeData.fileName,
                        url = extractedBadgeData.url ?: ""
                    )
                    viewModel.updateUpload(value)
                }
            }
            else -> {
                // Any type other than 0 must deliver a Boolean, or this cast throws
                // ClassCastException.
                val granted = result as Boolean
                if (granted) {
                    (badgeImportFragment.viewModel as BadgeImportViewModel).setUploadState(UploadState.CHOOSE_IMAGE)
                    // The upload util has to be initialized before the picker is launched
                    badgeImportFragment.badgeUploadUtil
                    badgeImportFragment.pickBadgePhotoLauncher.launch(BadgeUploadUtil.PICK_IMAGE_INPUT)
                } else {
                    badgeImportFragment.showPermissionDeniedDialog()
                }
            }
        }
    }
}
