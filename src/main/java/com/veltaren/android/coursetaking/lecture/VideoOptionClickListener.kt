/*
 * Handles taps in a video lecture's caption or quality dialog, with the constructor's type
 * deciding which list the tapped index belongs to. A caption tap maps the index onto the asset's
 * caption list, selects or clears subtitles on the media manager, sets the player reset flag and
 * tracks a toggle event. A quality tap tracks the change, applies the matching quality, logs an
 * analytics label, reloads the lecture unless the experiment skips it, and refreshes the toolbar
 * title; both paths dismiss the dialog.
 */
package com.veltaren.android.coursetaking.lecture

import android.content.DialogInterface
import android.text.TextUtils
import com.instabug.chat.annotation.SharedHelpers
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.event.VideoQualityEventHelper
import com.veltaren.android.videoshared.event.ToggledTo
import com.veltaren.android.videoshared.event.VideoClosedCaptioningToggleEvent
import com.veltaren.android.videoshared.event.VideoPlaybackQualityChangeEvent
import com.veltaren.eventtracking.EventTracker

class VideoOptionClickListener(
    private val options: Array<String>?,
    private val fragment: AbstractVideoLectureFragment<*>,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, index: Int) {
        // Type 0 handles the caption options, any other type the quality options
        when (type) {
            0 -> {
                if (options != null) {
                    val vm = (fragment.viewModel as VideoLectureViewModel)
                    val lecture = vm.lectureHelper.lecture
                    val lectureMediaManager = vm.lectureMediaManager

                    var enableSubs = false
                    val captions = lecture?.getAssetSync()?.captions

                    // The last option is the off entry and never maps to a caption, while other
                    // indexes read captions at the same position, e.g. options [English, Spanish,
                    // Off] give captions[1].locale for index 1 and null for index 2.
                    val locale = if (index != (options.size - 1) && captions != null) {
                        captions[index]?.locale
                    } else {
                        null
                    }

                    // A null or empty locale, including the off entry or a missing caption list,
                    // clears subtitles instead.
                    if (locale?.isNotEmpty() == true) {
                        lectureMediaManager.selectSubtitles(locale)
                        enableSubs = true
                    } else {
                        lectureMediaManager.clearSubtitles()
                    }
                    // True only when a subtitle locale was selected.
                    vm.shouldResetPlayer = enableSubs

                    val (toggledTo, language) = if (index != options.size - 1) {
                        ToggledTo.On.value to options[index]
                    } else {
                        ToggledTo.Off.value to null
                    }

                    (fragment.viewModel as VideoLectureViewModel).lectureHelper.lecture?.let {
                        EventTracker.track(VideoClosedCaptioningToggleEvent(it, toggledTo, language))
                    }
                }

                dialog.dismiss()
            }

            else -> {
                val selectedOption = options?.get(index)
                selectedOption?.let {
                    (fragment.viewModel as VideoLectureViewModel).lectureHelper.lecture?.let {
                        // Built from qualityLabel before setVideoQuality runs below, so it records
                        // the quality in use before this tap.
                        val fromQuality = VideoQualityEventHelper.toVideoQualityEvent(
                            context = fragment.context,
                            quality = (fragment.viewModel as VideoLectureViewModel).qualityLabel
                        )

                        val toQuality = VideoQualityEventHelper.toVideoQualityEvent(
                            context = fragment.context,
                            quality = selectedOption
                        )

                        val videoPlaybackQualityChangeEvent = VideoPlaybackQualityChangeEvent(
                            lecture = it,
                            from = fromQuality,
                            to = toQuality
                        )

                        EventTracker.track(videoPlaybackQualityChangeEvent)
                    }
                }

                val viewModel = fragment.viewModel as VideoLectureViewModel
                // getOrNull gives null when the selector or its list is missing or the index is
                // past its end, and that null still goes to setVideoQuality.
                val quality = viewModel.qualitySelector?.qualities?.getOrNull(index)
                viewModel.lectureMediaManager.setVideoQuality(quality)

                // An empty or null option is logged as Auto, e.g. title Intro with option 720p
                // gives Intro 720p.
                viewModel.lectureAnalytics.trackEventWithLabel(
                    "Video quality chosen by user click",
                    "${viewModel.lectureHelper.lecture?.title} ${if (TextUtils.isEmpty(selectedOption)) "Auto" else selectedOption}"
                )

                // With the experiment on, only mp4 assets get the lecture reloaded
                val skipReload =
                    SharedHelpers.usesExperimentalVideoPlayer(Experiments.MP4_ONLY) && viewModel.lectureHelper.asset?.isMp4 != true

                // A missing asset counts as non-mp4; with the experiment off, every tap reloads
                // the lecture if one is set.
                if (!skipReload) {
                    val lecture = viewModel.lectureHelper.lecture
                    if (lecture != null) {
                        viewModel.lectureMediaManager.loadLecture(lecture, false)
                    }
                }

                fragment.toolbarDelegate.setVideoQualityTitle(viewModel.qualityLabel)
                dialog.dismiss()
            }
        }
    }
}
