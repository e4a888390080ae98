/*
 * Shows a lecture's get-started screen by inflating its data-binding layout and binding
 * GetStartedViewModel to it. The screen exposes no swipe-to-refresh view. It is created through
 * newInstance, which stores the lecture id in its arguments.
 */
package com.veltaren.android.coursetaking.lecture.getstarted

import com.veltaren.android.data.model.lecture.LectureUniqueId
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.veltaren.android.coursetaking.lecture.AbstractLectureFragment
import com.veltaren.android.legacy.databinding.FragmentGetStartedBinding
import com.veltaren.android.ufg.R

class GetStartedFragment : AbstractLectureFragment<GetStartedViewModel>() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentGetStartedBinding

    /**
     * Always null, because this layout has no swipe-to-refresh view.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself. Attaching it here would add it twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_started, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLoading
    }

    companion object {
        fun newInstance(lectureId: LectureUniqueId) = GetStartedFragment().apply {
            arguments = Bundle().also {
                AbstractLectureFragment.putLectureId(it, lectureId)
            }
        }
    }
}
