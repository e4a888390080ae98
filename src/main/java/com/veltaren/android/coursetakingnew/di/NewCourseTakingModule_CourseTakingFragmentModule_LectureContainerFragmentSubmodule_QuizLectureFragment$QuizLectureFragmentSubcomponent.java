/*
 * Member injection for QuizLectureFragment via Dagger Android: the nested Factory builds an
 * injector from the fragment instance, and inject() supplies that fragment's dependencies.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.nonvideo.practicetest.QuizLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_QuizLectureFragment$QuizLectureFragmentSubcomponent extends AndroidInjector<QuizLectureFragment> {
  interface Factory extends AndroidInjector.Factory<QuizLectureFragment> {
  }
}
