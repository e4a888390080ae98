/*
 * Dagger Android subcomponent that injects QuizLectureFragment, with a Factory creating an
 * injector for each fragment passed in.
 */
package com.veltaren.android.coursetaking;

import com.veltaren.android.coursetaking.nonvideo.practicetest.QuizLectureFragment;

import dagger.android.AndroidInjector;

public interface CourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_QuizLectureFragment$QuizLectureFragmentSubcomponent extends AndroidInjector<QuizLectureFragment> {
  interface Factory extends AndroidInjector.Factory<QuizLectureFragment> {}
}
