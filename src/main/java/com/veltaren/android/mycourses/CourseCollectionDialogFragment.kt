package com.veltaren.android.mycourses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltaren.android.collections.CourseCollectionManagementFragment
import com.veltaren.android.commonui.view.ExpandedBottomSheetDialogFragment
import com.veltaren.android.ufg.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Sheet opened from My Courses to add the course in the "course_id" argument to collections.
 * It hosts the collection management screen, which gets the same arguments.
 */
class CourseCollectionDialogFragment : ExpandedBottomSheetDialogFragment(), HasAndroidInjector {

    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_course_collection_bottom_sheet, container, false)
        if (savedInstanceState == null) {
            val management = CourseCollectionManagementFragment().apply {
                arguments = Bundle().apply {
                    putLong("course_id", this@CourseCollectionDialogFragment.arguments?.getLong("course_id") ?: 0L)
                }
            }
            childFragmentManager.beginTransaction()
                .add(R.id.sheet_container, management)
                .commit()
            childFragmentManager.executePendingTransactions()
        }
        return view
    }
}
