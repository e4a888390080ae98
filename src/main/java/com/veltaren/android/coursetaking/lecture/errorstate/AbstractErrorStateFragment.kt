/*
 * Base fragment for lecture error screens: it hides the lecture toolbar and swipe refresh, stops
 * the media manager when created, and inflates an error layout bound to the subclass's view model.
 * It listens to the view model's events and, on UpdateCourseImage carrying a course, loads that
 * course's image square-cropped into the course image view through Coil. On phones it keeps the
 * view model's landscape flag in step with configuration changes.
 */
package com.veltaren.android.coursetaking.lecture.errorstate

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.SquareCropTransformation
import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.coursetaking.lecture.UpdateCourseImage
import com.veltaren.android.legacy.databinding.FragmentErrorStateBinding
import com.veltaren.android.ufg.R
import com.veltaren.android.videoshared.LectureMediaManager
import javax.inject.Inject

abstract class AbstractErrorStateFragment<T : AbstractErrorStateViewModel> : AbstractLectureFragment<T>() {

    /**
     * Both lateinit fields are set in onCreateView and must not be read before it.
     */
    private lateinit var courseImage: ImageView
    private lateinit var binding: FragmentErrorStateBinding

    @Inject
    internal lateinit var lectureMediaManager: LectureMediaManager

    override fun usesLectureToolbar(): Boolean {
        return false
    }

    /**
     * Null here means the screen has no pull-to-refresh.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() {
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Tablets skip this, so isLandscape keeps its earlier value there.
        if (!Device.isTablet()) {
            viewModel.isLandscape.set(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * lectureMediaManager is read here, so injection must be complete by this point or the
     * lateinit access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stop the player behind the error screen
        lectureMediaManager.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding gets this fragment's view model so the layout's expressions read from it.
        binding = DataBindingUtil.inflate<FragmentErrorStateBinding>(inflater, R.layout.fragment_error_state, parent, false).apply {
            viewModel = this@AbstractErrorStateFragment.viewModel
        }
        courseImage = ViewCompat.requireViewById(binding.root, R.id.courseImg)
        // The subscription is disposed on destroy; other events, or an UpdateCourseImage with a
        // null course, are ignored.
        disposeOnDestroy(viewModel.event.subscribe { event ->
            if (event is UpdateCourseImage && event.course != null) {
                // With no context, as when the fragment is detached, no image is requested.
                context?.let { context ->
                    val request = ImageRequest.Builder(context)
                        .data(event.course.image480x270)
                        .transformations(SquareCropTransformation())
                        .target(courseImage)
                        .build()
                    // enqueue loads asynchronously and sets the image on the target when done.
                    Coil.imageLoader(request.context).enqueue(request)
                }
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoading
    }
}
