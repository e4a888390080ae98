/*
 * Dagger Android injector for PracticeTestLectureFragment; the nested Factory creates it from a
 * given fragment instance, and inject() then fills that fragment's injectable members.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.nonvideo.practicetest.PracticeTestLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_PracticeTestLectureFragment$PracticeTestLectureFragmentSubcomponent extends AndroidInjector<PracticeTestLectureFragment> {
  interface Factory extends AndroidInjector.Factory<PracticeTestLectureFragment> {
  }
}
