/*
 * Dagger Android injector for CourseCompletedLectureFragment; the nested Factory builds it from a
 * fragment instance, after which inject() fills that fragment's injectable members.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.view.coursetaking.lecture.CourseCompletedLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_CourseCompletedFragment$CourseCompletedLectureFragmentSubcomponent extends AndroidInjector<CourseCompletedLectureFragment> {
  interface Factory extends AndroidInjector.Factory<CourseCompletedLectureFragment> {
  }
}
