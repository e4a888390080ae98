/*
 * Data-binding adapters and view extensions for text, HTML, images and visibility. The HTML
 * adapters parse markup with HtmlCompat, and setHtmlWithLinks also loads inline images through the
 * view's CoilImageGetter and swaps URL and image spans for click handlers. Those handlers open the
 * in-app web view or the full-image screen. loadImage builds a Coil request whose transformations
 * come from the binding attributes and skips reloads while the URL tag is unchanged. On HTTP
 * errors it queues a retry with the hosting BaseActivity. Top-level helpers load images into a
 * subsampling view and toggle visibility.
 */
package com.veltaren.android.commonui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.text.HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.compose.AsyncImage
import coil.network.HttpException
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import coil.util.CoilUtils
import com.veltaren.android.commonui.activity.BaseActivity
import com.veltaren.android.commonui.coil.BlurTransformation
import com.veltaren.android.commonui.extensions.applyCustomHtmlSpans
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.navigation.Navigation
import com.veltaren.android.navigation.routes.FullImageRoute
import com.veltaren.android.navigation.routes.navigateToWebView
import com.veltaren.android.ufg.R
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import timber.log.Timber
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import android.widget.ProgressBar

/**
 * Data Binding Adapters to be used by common-ui across the app
 */
@SuppressWarnings("unused", "")
object CommonDataBindingAdapters {
    /**
     * Both are created once on first use and then shared by every loadImage call;
     * LazyThreadSafetyMode.NONE does no locking, so its behaviour is only defined for access from
     * one thread.
     */
    val squareCropTransformation by lazy(LazyThreadSafetyMode.NONE) { SquareCropTransformation() }
    val circleCropTransformation by lazy(LazyThreadSafetyMode.NONE) { CircleCropTransformation() }

    /**
     * Sets a text that may carry HTML markup: with [html] the markup is rendered, else the text is
     * shown as it is.
     */
    @JvmStatic
    @BindingAdapter("text", "html")
    fun bindText(view: TextView, text: String?, html: Boolean) {
        view.text = if (html && text != null) HtmlCompat.fromHtml(text, FROM_HTML_MODE_LEGACY) else text
    }

    /**
     * Utilizes [URLSpan] and [ImageSpan] to parse links and generate change application clicking behavior depending on
     * the properties parsed from the links in the string.
     */
    @JvmStatic
    @BindingAdapter("linkedHtmlText", "preprocess")
    fun setHtmlWithLinks(
        view: TextView,
        html: String?,
        preprocess: Boolean
    ) {
        // A null string clears the text and leaves the movement method unchanged.
        if (html == null) {
            view.text = null
        } else {
            // HTML collapses whitespace, so when the string contains a code block, every double
            // space becomes two non-breaking spaces and every newline becomes <br />, e.g. "a  b"
            // gives "a&nbsp;&nbsp;b". This applies to the whole string, not only to the block.
            val processedHtml =
                if (html.contains("pre class")) {
                    // Preserve white text in code blocks
                    html
                        .replace("  ", "&nbsp;&nbsp;")
                        .replace("&nbsp ", "&nbsp;&nbsp;")
                        .replace("\n", "<br />")
                } else {
                    html
                }
            // With preprocess the compact mode is used; otherwise only the flag that separates
            // list items with line breaks is set.
            val flags: Int =
                if (preprocess) {
                    FROM_HTML_MODE_COMPACT
                } else {
                    FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                }

            // The getter's tag is reused when present; otherwise the new getter's init registers
            // it on the view.
            val coilImageGetter = view.getTag(DRAWABLE_CALLBACK_TAG_KEY) as CoilImageGetter? ?: CoilImageGetter(view)
            // Disposes the Coil request attached to the view, if there is one, before new markup
            // is parsed.
            CoilUtils.dispose(coilImageGetter.view)

            // During parsing, fromHtml calls the getter's getDrawable for each image tag, which
            // starts that image's load.
            val spanned = HtmlCompat.fromHtml(processedHtml, flags, coilImageGetter, UdemyTagHandler())
            // Trimming drops leading and trailing whitespace. The cast below requires the trimmed
            // result to be Spannable.
            val modifiedText = spanned.trim()
            val spannable =
                (modifiedText as Spannable).apply {
                    applyCustomHtmlSpans(view.textSize, view.currentTextColor)
                }

            // If the markup had no anchors, Linkify scans for bare web URLs; addLinks returns true
            // only when it added any, and then the spans are read again.
            var links = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            if (links.isEmpty() && Linkify.addLinks(spannable, Linkify.WEB_URLS)) {
                links = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            }
            val hasLinks = links.isNotEmpty()
            if (hasLinks) {
                // Each URLSpan is replaced by a ClickableSpan over the same range with the same
                // flags. The new span is set before the old one is removed, so the range is
                // covered throughout.
                links.forEach { link ->
                    val start = spannable.getSpanStart(link)
                    val end = spannable.getSpanEnd(link)
                    val flags = spannable.getSpanFlags(link)

                    val builtInClickable = buildClickable(link)
                    spannable.setSpan(builtInClickable, start, end, flags)

                    spannable.removeSpan(link)
                }
            }

            val context = view.context
            val images = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
            // Image spans stay in place so the image is still drawn; a ClickableSpan is added over
            // the same range.
            images.forEach { image ->
                val flags = spannable.getSpanFlags(image)
                val start = spannable.getSpanStart(image)
                val end = spannable.getSpanEnd(image)

                val builtInClickable = buildImageClickable(image, context)
                spannable.setSpan(builtInClickable, start, end, flags)
            }
            val hasImages = images.isNotEmpty()

            view.text = spannable
            // The movement method is changed only when there is something to click; otherwise the
            // view keeps its current one.
            if (hasLinks || hasImages) {
                view.movementMethod = FixedLinkMovementMethod
            }
        }
    }

    // Opens the link's URL in the in-app web view when clicked
    private fun buildClickable(link: URLSpan): ClickableSpan =
        object : ClickableSpan() {
            override fun onClick(view: View) {
                Navigation.navigateToWebView(view.context, link.url, R.string.empty)
            }
        }

    // Opens the image source in the full image screen when clicked
    private fun buildImageClickable(
        image: ImageSpan,
        context: Context
    ): ClickableSpan =
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                val source = image.source
                // Images without a source do nothing when clicked.
                if (source != null) {
                    Navigation.navigate(context, FullImageRoute(source, ""))
                }
            }
        }

    /**
     * Plain HTML rendering with no image loading and no click handling; null or blank input clears
     * the text.
     */
    @BindingAdapter("htmlText", "preprocess")
    @JvmStatic
    fun setHtml(
        view: TextView,
        html: String?,
        preprocess: Boolean
    ) {
        val flags: Int =
            if (preprocess) {
                FROM_HTML_MODE_COMPACT
            } else {
                FROM_HTML_MODE_LEGACY
            }
        val text =
            if (html.isNullOrBlank()) {
                null
            } else {
                HtmlCompat.fromHtml(html, flags).trim()
            }
        view.text = text
    }

    @BindingAdapter("imageBlurUrl")
    @SuppressWarnings("unused", "")
    @JvmStatic
    fun loadComposeImageWithBlur(
        view: ComposeView,
        url: String?
    ) {
        // Replaces the Compose content with an image from url, blurred by a radius taken from a
        // dimension resource.
        view.setContent { loadComposeImageContent(url) }
    }

    @Composable
    private fun loadComposeImageContent(url: String?) {
        val imageRequest =
            ImageRequest
                .Builder(LocalContext.current)
                .data(url)
                .build()

        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxSize()
                    .blur(dimensionResource(id = R.dimen.common_side_padding_40))
        )
    }

    /**
     * Loads an image into [view] with Coil.
     *
     * @param url A String URL pointing to an image
     */
    @SuppressWarnings("unused", "")
    @JvmStatic
    @BindingAdapter(
        value = [
            "imageUrl", "errorImage", "cornerRadius", "cornerRadiusScaled", "cornerRadiusUnscaled", "squareCrop",
            "circleCrop", "imageBlur", "imageBlurRadius"
        ],
        requireAll = false
    )
    /**
     * With requireAll false, attributes missing from the layout arrive as defaults: null for the
     * strings and drawable, 0F for the radii, false for the flags.
     */
    fun loadImage(
        view: ImageView,
        url: String?,
        placeholder: Drawable?,
        cornerRadius: Float,
        cornerRadiusScaled: Float,
        cornerRadiusUnscaled: Float,
        squareCrop: Boolean,
        circleCrop: Boolean,
        blur: Boolean,
        blurRadius: Float
    ) {
        // Binding the same URL again returns here, so the load is not restarted; changes to the
        // other attributes under an unchanged URL are ignored too.
        if (view.getTag(R.id.loadImage) == url) {
            return
        }
        view.setTag(R.id.loadImage, url)

        val imageLoader = Coil.imageLoader(view.context)
        val request =
            ImageRequest
                .Builder(view.context)
                .data(url)
                .target(view)
                .listener(
                    object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            result: SuccessResult
                        ) {
                        }

                        override fun onError(
                            request: ImageRequest,
                            result: ErrorResult
                        ) {
                            // Failures from a load whose URL has since been replaced on the view
                            // are ignored, and only HTTP errors queue a retry.
                            val currentUrl = view.getTag(R.id.loadImage)
                            val throwable = result.throwable
                            if (throwable is HttpException && currentUrl == url) {
                                val activity = view.context
                                if (activity != null) {
                                    if (activity is BaseActivity) {
                                        // The retry first sets the tag to Unit so the guard at the
                                        // top of loadImage lets the same URL through again.
                                        activity.rxRestarter.pendingRestarts += {
                                            view.setTag(R.id.loadImage, Unit)
                                            loadImage(
                                                view,
                                                url,
                                                placeholder,
                                                cornerRadius,
                                                cornerRadiusScaled,
                                                cornerRadiusUnscaled,
                                                squareCrop,
                                                circleCrop,
                                                blur,
                                                blurRadius
                                            )
                                        }
                                    } else {
                                        // A view context that is not a BaseActivity gets no retry,
                                        // only a logged error.
                                        Timber.e(
                                            UnspecifiedException(),
                                            "${activity.javaClass} must subclass BaseActivity"
                                        )
                                    }
                                }
                            }
                        }

                        override fun onCancel(request: ImageRequest) {
                        }
                    }
                )
                .apply {
                    // The same drawable is shown while loading and after a failure.
                    if (placeholder != null) {
                        placeholder(placeholder)
                        error(placeholder)
                    }
                    // Transformations apply in this order: square crop, at most one corner
                    // rounding, circle crop, then blur. For rounding, unscaled wins over scaled,
                    // which wins over plain; e.g. cornerRadius 8 with cornerRadiusScaled 4 adds
                    // only RoundedCornersTransformation(4).
                    if (squareCrop ||
                        cornerRadius > 0F ||
                        cornerRadiusScaled > 0F ||
                        cornerRadiusUnscaled > 0F ||
                        circleCrop ||
                        blur
                    ) {
                        val transformations = ArrayList<Transformation>()
                        if (squareCrop) {
                            transformations += squareCropTransformation
                        }
                        if (cornerRadiusUnscaled > 0F) {
                            transformations += UnscaledRoundedCornersTransformation(cornerRadiusUnscaled)
                        } else if (cornerRadiusScaled > 0F) {
                            transformations += RoundedCornersTransformation(cornerRadiusScaled)
                        } else if (cornerRadius > 0F) {
                            transformations += RoundedCornersTransformation(cornerRadius)
                        }
                        if (circleCrop) {
                            transformations += circleCropTransformation
                        }
                        if (blur) {
                            transformations += BlurTransformation(view.context, blurRadius)
                        }
                        transformations(transformations)
                    }
                }.build()
        // Enqueue is asynchronous; Coil sets the drawable on the ImageView when the load
        // completes.
        imageLoader.enqueue(request)
    }

    @JvmStatic
    @BindingAdapter("height")
    fun setHeight(
        view: View,
        height: Float
    ) {
        // Requires the view to already have layout params; the float is truncated, e.g. 12.9
        // becomes 12.
        val params = view.layoutParams
        params.height = height.toInt()
        view.layoutParams = params
    }
}

/**
 * Load errors are ignored. On success the drawable is converted to a bitmap, because the
 * subsampling view takes an ImageSource rather than a drawable.
 */
fun loadImage(view: SubsamplingScaleImageView, url: String) {
    val req = ImageRequest.Builder(view.context)
        .data(url)
        .target(object : Target {
            override fun onStart(placeholder: Drawable?) {}
            override fun onError(error: Drawable?) {}
            override fun onSuccess(result: Drawable) {
                val imgSrc = ImageSource.bitmap(result.toBitmap())
                view.setImage(imgSrc)
            }
        })
        .build()

    Coil.imageLoader(req.context).enqueue(req)
}

/**
 * True hides the view but keeps its space in the layout.
 */
fun View.setInvisible(booleanFlag: Boolean) {
    visibility = if (booleanFlag) {
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
}

fun View.setGone(booleanFlag: Boolean) {
    visibility = if (booleanFlag) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * False uses GONE, so the view also gives up its layout space.
 */
@BindingAdapter("visible")
fun View.setVisible(booleanFlag: Boolean) {
    visibility = if (booleanFlag) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("visibility")
fun bindVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("chevronVisible")
fun setChevronVisible(view: TextView, visible: Boolean) {
    // Passing 0 for the other positions clears any start, top or bottom compound drawable the view
    // already had.
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (visible) R.drawable.ic_chevronpush else 0, 0)
}

@BindingAdapter("indeterminate")
fun bindProgressBar(view: ProgressBar, indeterminate: Boolean) {
    view.isIndeterminate = indeterminate
}
