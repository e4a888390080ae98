package com.veltaren.android.player.exoplayer

import com.veltaren.android.coursetaking.lecture.VideoLectureViewModel
import javax.inject.Inject

/**
 * Binds a lecture's on-screen controls to its view model and to the media manager that plays it.
 */
class VideoController @Inject constructor() {

    fun bindToController(view: VideoControllerView, viewModel: VideoLectureViewModel) {
        view.mediaManager = viewModel.lectureMediaManager
        view.setVideoLectureViewModel(viewModel)
    }
}
