/*
 * Supplies images for HTML rendered into a TextView. getDrawable returns an empty wrapper at once,
 * starts an asynchronous Coil load for the URL, and fills the wrapper when the image arrives. The
 * placeholder and the loaded image are both scaled to the view's width while keeping their aspect
 * ratio. The instance stores itself on the view under a tag so later HTML bindings can reuse it.
 * After a successful load the view's text is reassigned so layout measures the new bounds.
 */
package com.veltaren.android.commonui.util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.veltaren.android.ufg.R
import kotlin.math.roundToInt

internal val DRAWABLE_CALLBACK_TAG_KEY = R.id.drawable_callback_tag

@SuppressWarnings("unused")
class CoilImageGetter(
    val view: TextView
) : Html.ImageGetter,
    Drawable.Callback {
    init {
        // Registering here lets setHtmlWithLinks find this getter on the same view instead of
        // creating another.
        view.setTag(DRAWABLE_CALLBACK_TAG_KEY, this)
    }

    private fun setPlaceholder(urlDrawable: UrlDrawable) {
        // The posted call can run after onSuccess has already filled the wrapper, and the
        // placeholder must not overwrite the real image.
        if (urlDrawable.drawable != null) {
            // Image already hydrated
            return
        }

        val placeholder = view.context.getDrawable(R.drawable.course_image_placeholder) ?: return
        // Both branches make the width equal the view width, e.g. a 600x400 placeholder in a
        // 300-wide view gives scale 2 and bounds 300x200, and a 150x100 one gives the same
        // 300x200.
        val (placeholderWidth, placeholderHeight) =
            if (placeholder.intrinsicWidth >= view.width) {
                val scale =
                    placeholder.intrinsicWidth.toFloat() / view.width.toFloat()
                placeholder.intrinsicWidth / scale to placeholder.intrinsicHeight / scale
            } else {
                val scale =
                    view.width.toFloat() / placeholder.intrinsicWidth.toFloat()
                placeholder.intrinsicWidth * scale to placeholder.intrinsicHeight * scale
            }
        placeholder.bounds = Rect(0, 0, placeholderWidth.roundToInt(), placeholderHeight.roundToInt())
        urlDrawable.drawable = placeholder
        urlDrawable.bounds = placeholder.bounds
    }

    override fun getDrawable(url: String?): Drawable? {
        // A null URL gets no wrapper and starts no request.
        val source = url ?: return null
        val urlDrawable = UrlDrawable()

        // Use Coil to load the image.
        val view = view
        val request =
            ImageRequest.Builder(view.context).apply {
                data(source)
                target(
                    onStart = {
                        // Called before the request is started.
                    },
                    onSuccess = { result ->
                        // onSuccess is called when the request is successful.
                        val (scaledWidth, scaledHeight) =
                            if (result.intrinsicWidth >= this@CoilImageGetter.view.width) {
                                val scale =
                                    result.intrinsicWidth.toFloat() / this@CoilImageGetter.view.width.toFloat()
                                result.intrinsicWidth / scale to result.intrinsicHeight / scale
                            } else {
                                val scale =
                                    this@CoilImageGetter.view.width.toFloat() / result.intrinsicWidth.toFloat()
                                result.intrinsicWidth * scale to result.intrinsicHeight * scale
                            }
                        result.bounds = Rect(0, 0, scaledWidth.roundToInt(), scaledHeight.roundToInt())
                        urlDrawable.drawable = result
                        urlDrawable.bounds = result.bounds
                        this@CoilImageGetter.view.text = this@CoilImageGetter.view.text
                    },
                    onError = { _ ->
                        // onError is called when the request fails.
                    }
                )
            }.build()
        Coil.imageLoader(request.context).enqueue(request)

        val viewWidth = view.width
        // A width of 0 means the view has not been measured and the scaling would divide by it, so
        // the placeholder step is posted to run later on the view's thread.
        if (viewWidth > 0) {
            setPlaceholder(urlDrawable)
        } else {
            val placeholderHeight =
                view.context.resources.getDimensionPixelSize(
                    R.dimen.html_image_placeholder_height
                )
            // Until then the span reserves a fixed width and the resource height, so the text
            // already leaves a line of space for the image.
            urlDrawable.bounds = Rect(0, 0, 100000, placeholderHeight)
            view.post {
                setPlaceholder(urlDrawable)
            }
        }

        return urlDrawable
    }

    override fun invalidateDrawable(who: Drawable) {
        view.invalidate()
    }

    /**
     * Scheduling requests are ignored; only invalidation is forwarded to the view.
     */
    override fun scheduleDrawable(
        who: Drawable,
        what: Runnable,
        `when`: Long
    ) = Unit

    override fun unscheduleDrawable(
        who: Drawable,
        what: Runnable
    ) = Unit

    /**
     * Html keeps this object as the span's drawable, so it is a stable handle: it has no bitmap of
     * its own, draws whatever drawable is assigned later, and draws nothing while that is null.
     */
    private class UrlDrawable : BitmapDrawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }
    }

    companion object
}
