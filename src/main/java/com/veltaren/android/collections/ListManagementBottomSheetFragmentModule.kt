package com.veltaren.android.collections

import android.view.View
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.coursetaking.CourseTakingActivity
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

/**
 * The screens the collection sheet hosts (managing, creating and renaming lists), for the course of
 * the screen that opened the sheet: the course page's or course taking's, none elsewhere (-1).
 */
@Module
abstract class ListManagementBottomSheetFragmentModule {
    @ContributesAndroidInjector
    abstract fun courseCollectionManagementFragment(): CourseCollectionManagementFragment

    @ContributesAndroidInjector
    abstract fun courseCollectionCreationFragment(): CourseCollectionCreationFragment

    @ContributesAndroidInjector
    abstract fun courseCollectionEditNameFragment(): CourseCollectionEditNameFragment

    companion object {
        /** "Create list" opens the creation sheet in place of the managing one. */
        @Provides
        fun createListClickListener(fragment: CourseCollectionBottomSheetFragment): View.OnClickListener =
            View.OnClickListener { CourseCollectionBottomSheetFragment.showCreateSheet(fragment.requireActivity()) }

        @Provides
        fun courseId(fragment: CourseCollectionBottomSheetFragment) =
            (fragment.activity as? ClpActivity)?.courseId ?: (fragment.activity as? CourseTakingActivity)?.courseId ?: -1L
    }
}
