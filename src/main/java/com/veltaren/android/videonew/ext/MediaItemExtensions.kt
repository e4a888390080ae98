/*
 * Builds media3 metadata for a lecture video and attaches it to a new or existing MediaItem. Both
 * buildMediaItem and addMetadata delegate to buildMetadata, which fills text fields and an extras
 * bundle, then suspends while Coil loads the course image and resumes with artwork on success or
 * without it on error.
 */
package com.veltaren.android.videonew.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.videonew.creator.MediaFactory
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Returns the builder from buildUpon, so the caller must still call build() and may change other
 * fields first.
 */
suspend fun MediaItem.addMetadata(
    context: Context,
    request: MediaFactory.MediaRequest,
    licenseKey: String?,
): MediaItem.Builder =
    buildUpon().apply {
        setMediaMetadata(buildMetadata(context, request.course, request.lecture, licenseKey))
    }

suspend fun Context.buildMediaItem(
    course: Course,
    lecture: Lecture,
    uri: String?,
    licenseKey: String?,
): MediaItem =
    MediaItem.Builder().apply {
        // A null uri stays null instead of being parsed.
        setUri(uri?.let { Uri.parse(uri) })
        setMediaMetadata(buildMetadata(this@buildMediaItem, course, lecture, licenseKey))
    }.build()

suspend fun buildMetadata(
    context: Context,
    course: Course,
    lecture: Lecture,
    licenseKey: String?,
): MediaMetadata =
    suspendCoroutine { coroutine ->
        val builder = MediaMetadata.Builder().apply {
            setDescription(lecture.description)
            setTitle(lecture.title)
            // For example, instructors A and B give the artist "A, B".
            setArtist(course.instructorTitles.joinToString(", "))
            setAlbumTitle(course.title)
            setMediaType(MediaMetadata.MEDIA_TYPE_VIDEO)
            val targetObject = Bundle().apply {
                putLong("asset_id", lecture.assetId)
                putParcelable("composite_id", lecture.compositeId)
                // A null licenseKey is stored as a null string under this key.
                putString("license_key", licenseKey)
            }
            setExtras(targetObject)
        }
        val request = ImageRequest.Builder(context).apply {
            data(course.image750x422)
            target(object : Target {
                // Resuming here with the text-only metadata means a failed image load does not
                // leave the caller suspended.
                override fun onError(error: Drawable?) {
                    coroutine.resume(builder.build())
                }

                override fun onSuccess(result: Drawable) {
                    // The loaded image is re-encoded as JPEG at quality 100, and the bytes become
                    // the media artwork.
                    val bitmap = (result as BitmapDrawable).bitmap
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val byteArray = stream.toByteArray()
                    builder.setArtworkData(byteArray, MediaMetadata.PICTURE_TYPE_MEDIA)
                    builder.build()
                    coroutine.resume(builder.build())
                }

                override fun onStart(placeholder: Drawable?) {}
            })
        }.build()
        // The request is only enqueued here, and the coroutine resumes later from one of the
        // target callbacks above.
        val loader = Coil.imageLoader(request.context)
        loader.enqueue(request)
    }
