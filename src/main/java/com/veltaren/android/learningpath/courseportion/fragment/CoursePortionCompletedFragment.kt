package com.veltaren.android.learningpath.courseportion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.veltaren.android.b2b.databinding.FragmentCoursePortionCompletedBinding
import com.veltaren.android.ufg.R

/**
 * What the course portion's player shows once every item of the portion is done.
 */
class CoursePortionCompletedFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentCoursePortionCompletedBinding>(inflater, R.layout.fragment_course_portion_completed, container, false).root
}
