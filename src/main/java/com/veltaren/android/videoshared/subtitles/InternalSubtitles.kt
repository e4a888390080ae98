/*
 * Shows WebVTT captions for a lecture inside a ViewGroup, and stores the chosen subtitle locale in
 * secure preferences under a key that depends on whether the user is anonymous. renderSubtitles
 * gets a caption file through getSubtitles, parses it on the IO dispatcher, then on the main
 * thread posts a Runnable that redraws the matching cue every 200 ms. The subtitlesVisible flag is
 * shared by the render loop and release. displayTask keeps the running loop so that a later render
 * can cancel it before posting a new one.
 */
package com.veltaren.android.videoshared.subtitles

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.media3.extractor.text.webvtt.UdemyWebvttParser
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.CurrentPositionProvider
import com.veltaren.android.videoshared.VideoConstants
import com.veltaren.android.videoshared.extensions.getUserPreferenceValue
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber
import java.io.File
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Both position providers are Lazy, so only the one chosen for a render is created, on its first
 * get() inside the display loop.
 */
class InternalSubtitles @Inject constructor(
    context: Context,
    @Named("newPlayer") private val newPositionProvider: Lazy<CurrentPositionProvider>,
    @Named("legacyPlayer") private val legacyPositionProvider: Lazy<CurrentPositionProvider>,
    private val userSource: UserSource,
    private val downloader: Subtitles.Downloader,
) : Subtitles {

    /**
     * getDimension returns pixels, which is why the text size is later set with COMPLEX_UNIT_PX
     * rather than scaled again as sp.
     */
    private val fontSize: Float = context.resources.getDimension(R.dimen.subtitle_font_size)

    /**
     * Read by the display loop at the start of every tick: once false, the loop returns without
     * reposting itself.
     */
    private var subtitlesVisible: Boolean = false
    /**
     * Kept so the next renderSubtitles call can remove the previous loop, which stops two loops
     * from drawing into the same ViewGroup.
     */
    private var displayTask: Runnable? = null

    /**
     * lectureId is matched against caption ids, not lecture ids. If it is null or matches no
     * caption, null is passed to putString as the locale.
     */
    override fun bindLecture(lectureId: Long?, lecture: Lecture) {
        val currentUser = userSource.user
        val currentLocale = lectureId?.let { captionId ->
            lecture?.getAssetSync()
                ?.captions
                ?.firstOrNull { it.id == captionId }
                ?.locale
        }
        // Same key choice as the language setter, so both write the same slot for the current
        // user.
        val key = if (currentUser.isAnonymous) {
            VideoConstants.anonymousSubtitleLocaleKey
        } else {
            VideoConstants.loggedInUserSubtitleLocaleKey
        }
        InternalSecurePreferences.putString(key, currentLocale)
    }

    /**
     * Only clears the flag and does not remove the posted task, so the loop stops at its next
     * tick, within 200 ms, and the views it last drew stay in place.
     */
    override fun release() {
        subtitlesVisible = false
    }

    override var language: String?
        get() = userSource.user.getUserPreferenceValue()
        set(language) {
            val currentUser = userSource.user
            val key = if (currentUser.isAnonymous) {
                VideoConstants.anonymousSubtitleLocaleKey
            } else {
                VideoConstants.loggedInUserSubtitleLocaleKey
            }
            InternalSecurePreferences.putString(key, language)
        }

    /**
     * Locale match ignores case, so "EN_us" finds an "en_US" caption. Returns false when there is
     * no asset, no matching caption, or no file from the downloader.
     */
    override suspend fun checkAvailability(lecture: Lecture, locale: String) =
        lecture.getAsset()?.captions?.firstOrNull { it.locale.equals(locale, ignoreCase = true) }?.let { caption ->
            downloader.downloadCaptionFile(lecture.assetId, caption)?.exists()
        } ?: false

    @SuppressLint("SetTextI18n")
    override suspend fun renderSubtitles(
        lecture: Lecture,
        viewGroup: ViewGroup,
        subtitleLocale: String,
    ) {
        // A blank or empty locale hides the group and lets any running loop end at its next tick.
        if (subtitleLocale?.isNotBlank() != true) {
            viewGroup.visibility = View.GONE
            subtitlesVisible = false
            return
        }
        subtitlesVisible = true
        // The outer runCatching turns download failures in getSubtitles into null. The inner one
        // turns read or parse failures into an empty list. Both cases end with the group hidden
        // below.
        val captions = withContext(Dispatchers.IO) {
            runCatching {
                val subtitleFile = getSubtitles(lecture, subtitleLocale) ?: return@withContext null
                subtitlesVisible = true
                withContext(Dispatchers.IO) {
                    runCatching {
                        // The whole file is read into memory, because the parser takes a byte
                        // array plus its length.
                        val buffer = subtitleFile.source().buffer().use { it.readByteArray() }
                        UdemyWebvttParser().parseCaptions(buffer, buffer.size)
                    }.onFailure {
                        Timber.e(it)
                    }.getOrDefault(emptyList())
                }
            }.onFailure {
                Timber.e(it)
            }.getOrNull()
        }
        withContext(Dispatchers.Main) {
            // Null covers a missing caption or a failed download, and empty covers a parse failure
            // or a file with no cues.
            if (captions.isNullOrEmpty()) {
                viewGroup.visibility = View.GONE
                return@withContext
            } else {
                viewGroup.visibility = View.VISIBLE
                subtitlesVisible = true
            }
            // The experiment is checked once per render, and the loop keeps using the provider
            // chosen here.
            val currentPositionProvider =
                if (SharedHelpers.usesExperimentalVideoPlayer(Experiments.positionProviderExperiment)) {
                    newPositionProvider
                } else {
                    legacyPositionProvider
                }
            with(viewGroup) {
                // Cancels the loop from an earlier render before this one is posted.
                removeCallbacks(displayTask)
                if (!subtitlesVisible) {
                    visibility = View.GONE
                    removeAllViews()
                } else {
                    val task = object : Runnable {
                        override fun run() {
                            if (!subtitlesVisible) {
                                return
                            }
                            // The position is in milliseconds and is compared against the cue
                            // Durations below.
                            val position = currentPositionProvider.get().currentPosition
                            if (subtitlesVisible) {
                                // Takes the first cue whose inclusive range contains the position.
                                // At 1500 ms a cue from 1.0 s to 2.0 s matches. At exactly 2000
                                // ms, a cue ending at 2.0 s and one starting at 2.0 s both match,
                                // and the one earlier in the list wins.
                                val caption = captions.firstOrNull {
                                    val startTime = it.start
                                    val endTime = it.end
                                    position.toDuration(DurationUnit.MILLISECONDS) in startTime..endTime
                                }
                                // Views are rebuilt on every tick, even for the same cue, so the
                                // group is empty between cues.
                                removeAllViews()
                                if (caption != null) {
                                    // Each line of the cue text gets its own TextView.
                                    val staticLayouts = caption.content.split('\n')
                                    if (subtitlesVisible) {
                                        for (staticLayout in staticLayouts) {
                                            val captionTextView =
                                                TextView(context)
                                            // HTML tags in the cue are turned into styled text.
                                            // The black BackgroundColorSpan covers only the
                                            // glyphs, while the view itself stays transparent.
                                            val subtitleText =
                                                SpannableString(
                                                    Html.fromHtml(staticLayout),
                                                )
                                            subtitleText.setSpan(
                                                BackgroundColorSpan(0xFF000000.toInt()),
                                                0,
                                                subtitleText.length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                            )
                                            with(captionTextView) {
                                                text = subtitleText
                                                setBackgroundColor(0x00000000)
                                                setTextColor(0xFFFFFFFF.toInt())
                                                gravity = Gravity.CENTER
                                                // The padding is in raw pixels, not dp.
                                                setPadding(4, 2, 4, 2)
                                                layoutParams = LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                )
                                                setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                                            }
                                            addView(captionTextView)
                                        }
                                    }
                                }
                            }
                            // Reposts after every tick, with or without a caption, until
                            // subtitlesVisible is false or the task is removed.
                            postDelayed(this, 200)
                        }
                    }
                    displayTask = task
                    post(task)
                }
            }
        }
    }

    /**
     * Returns null when the lecture asset has no caption for the locale, compared ignoring case.
     * Otherwise it returns a cached file that passes the header check, or else the result of
     * getCaptionFile.
     */
    private suspend fun getSubtitles(lecture: Lecture, subtitleLocale: String): File? {
        val caption = lecture.getAsset()
            ?.captions
            ?.firstOrNull {
                it.locale.equals(subtitleLocale, ignoreCase = true)
            } ?: return null
        val assetId = lecture.assetId
        val captionsFile = downloader.downloadCaptionFile(assetId, caption)
        if (captionsFile?.exists() == true) {
            // Only the first line is read. An empty file gives a null header and is deleted.
            val headers = captionsFile.bufferedReader().use { reader ->
                reader.readLine()
            }
            // A cached file without a WebVTT header is deleted and fetched again
            if (headers?.startsWith("WEBVTT") == true) {
                return captionsFile
            }
            captionsFile.deleteRecursively()
        }
        // Also reached when downloadCaptionFile returns null or a file that does not exist.
        return downloader.getCaptionFile(assetId, caption)
    }
}
