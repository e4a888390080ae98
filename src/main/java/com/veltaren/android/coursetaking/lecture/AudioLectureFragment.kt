/*
 * Audio lecture screen built on the video lecture base: it inflates an audio layout, passes its
 * root to bindViews and shows the course thumbnail, square-cropped through Coil. newInstance
 * writes the lecture id and thumbnail URL into arguments, and onViewCreated reads the URL back
 * under the same key. Toolbar items depend on whether a cast session is connected.
 */
package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import com.veltaren.android.commonui.util.SquareCropTransformation
import com.veltaren.android.legacy.databinding.FragmentAudioLectureBinding
import com.veltaren.android.ufg.R

class AudioLectureFragment : AbstractVideoLectureFragment<VideoLectureViewModel>() {

    private lateinit var courseImageView: ImageView

    /**
     * The image view is captured here because onViewCreated later uses it as the Coil target.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DataBindingUtil.inflate<FragmentAudioLectureBinding>(inflater, R.layout.fragment_audio_lecture, container, false).run {
        courseImageView = root.findViewById<ImageView>(R.id.courseImg)!!
        bindViews(root)
        root
    }

    /**
     * Overrides without calling super, so the base class's title clearing and any superclass menu
     * logic are skipped here.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (castManager.isConnected) {
            // While casting, only the extra item is shown; otherwise the default menu is shown
            // with the video quality item hidden.
            toolbarDelegate.showOnlyExtraItem()
        } else {
            with(toolbarDelegate) {
                showDefaultMenu()
                videoQualityItem.isVisible = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        courseThumbnailUrl = arguments?.getString("course_thumbnail_url")
        val request = ImageRequest.Builder(requireContext())
            .data(courseThumbnailUrl)
            .transformations(listOf(SquareCropTransformation()))
            .target(courseImageView)
            .build()
        // The request runs asynchronously and the image is set on courseImageView when loading
        // finishes.
        Coil.imageLoader(request.context).enqueue(request)
    }

    companion object {
        fun newInstance(lectureId: LectureUniqueId, courseThumbnailUrl: String?) = AudioLectureFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
                it.putString("course_thumbnail_url", courseThumbnailUrl)
            }
        }
    }
}
