/*
 * Hosts a video lecture whose slide images change as playback moves. onCreateView inflates the
 * data-bound layout, binds views and the view model, then subscribes to the view model's events
 * and to the media manager's playback events. Both subscriptions are kept so that onDestroyView
 * can release them. Slide events carry a position, which becomes an image load into the
 * presentation view. Playback state decides whether to advance to the next lecture or refresh the
 * picture-in-picture controls.
 */
package com.veltaren.android.coursetaking.lecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.commonui.extensions.flowableIoToMain
import com.veltaren.android.core.util.InternalSecurePreferences
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.helper.ThreadHelper
import com.veltaren.android.legacy.databinding.FragmentVideoMashupLectureBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import io.reactivex.disposables.Disposable

class VideoMashupLectureFragment : AbstractVideoLectureFragment<VideoMashupLectureViewModel>() {
    companion object {
        /**
         * Stores the arguments under the keys "lecture_id" and "isPreview", so any reader of these
         * arguments must use the same keys.
         */
        fun newInstance(lectureUniqueId: LectureUniqueId, isPreview: Boolean): VideoMashupLectureFragment {
            val fragment = VideoMashupLectureFragment()
            val bundle = Bundle()
            bundle.putParcelable("lecture_id", lectureUniqueId)
            bundle.putBoolean("isPreview", isPreview)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Sets the picture-in-picture buttons to match whether the media manager is playing at
         * this moment.
         */
        fun updatePipActions(fragment: VideoMashupLectureFragment) {
            fragment.pipController.updatePipActions(fragment.videoControllerView.context, fragment.lectureMediaManager.isPlaying())
        }
    }

    lateinit var mashupBinding: FragmentVideoMashupLectureBinding
    private var playbackSubscriber: Disposable? = null
    private var viewModelSubscriber: Disposable? = null

    /**
     * Needs mashupBinding to be inflated already, which is why onCreateView calls it only after
     * inflating.
     */
    override fun bindViewModel() {
        mashupBinding.viewModel = viewModel
        viewModel.observedFlowable.let {
            // Released when the view is destroyed, so events stop reaching a destroyed view.
            disposeOnDestroy(it.subscribe {
                when (it) {
                    is VideoMashupLectureViewModelEvent.UpdatePresentationSlides -> ThreadHelper.runOnMainThread {
                        updatePresentationSlide(it.lecture, it.position)
                    }
                    is PipClicked -> enterPictureInPicture()
                    is StartNextLectureTimer -> startNextLectureTimer(it.millisInFuture, it.nextLectureTitle)
                    is HideChromecastView -> hideChromecastView()
                    is ShowChromecastPlayingView -> showChromecastPlaying(it.deviceName, it.deviceType)
                }
            }.also { d -> viewModelSubscriber = d })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mashupBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_video_mashup_lecture, container, false)
        val view = mashupBinding.root

        bindViews(view)
        bindViewModel()

        // This subscriber handles triggering picture-in-picture when lecture completes or
        // starts playing.
        playbackSubscriber = lectureMediaManager.getEvents()
            .flowableIoToMain()
            .subscribe {
                when (it) {
                    is ExoplayerEvent.LecturePlaybackStateEvent -> {
                        val playbackState = it.state
                        // Read again on every state event, so a changed setting applies to the
                        // next completion; it is true when unset.
                        val autoPlayNext = InternalSecurePreferences.getBoolean(
                            "Auto-play next lecture",
                            true
                        )

                        // When a lecture that allows auto-play finishes, it either moves on to the
                        // next lecture or, with the setting off, only refreshes the
                        // picture-in-picture controls.
                        if (playbackState == PlaybackState.COMPLETED && isLectureAutoPlayable) {
                            if (autoPlayNext) {
                                // Set before the seek so the flag is already true while the
                                // coordinator moves to the next lecture.
                                isAdvancingToNextLecture = true
                                courseTakingCoordinator.seekToNext(true, true, false)
                            } else {
                                updatePipActions(this@VideoMashupLectureFragment)
                            }
                        }

                        // A lecture that starts playing also refreshes the picture-in-picture
                        // controls to match the new playing state.
                        if (playbackState == PlaybackState.PLAYING && isLectureAutoPlayable) {
                            updatePipActions(this@VideoMashupLectureFragment)
                        }
                    }
                    else -> Unit
                }
            }

        return mashupBinding.root
    }

    /**
     * Shows the slide at [position] of the lecture's mashup slides in the presentation view.
     */
    private fun updatePresentationSlide(lecture: Lecture?, position: Int) {
        // Returns without loading when the lecture, its asset, its mashup data or the slide at
        // this index is missing, so an out-of-range position is ignored.
        val slide = lecture?.getAssetSync()?.getVideoMashupData()?.getOrNull(position) ?: return
        val request = ImageRequest.Builder(requireContext())
            .data(slide.url)
            .target(mashupBinding.presentationView)
            .build()
        // The load is queued and finishes later, at which point the image is set on the
        // presentation view.
        Coil.imageLoader(request.context).enqueue(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscriptions are created in onCreateView, so they are released here to stop events
        // reaching a destroyed view.
        playbackSubscriber?.dispose()
        viewModelSubscriber?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Auto-play of the next lecture starts only for lectures that allow it, and it is
        // requested on every start of the fragment.
        if(isLectureAutoPlayable) {
            viewModel.startNextLectureAutoPlay()
        }
    }
}
