/*
 * Declares the Dagger Android subcomponent injecting PracticeTestLectureFragment, whose nested
 * Factory yields an injector bound to one fragment instance.
 */
package com.veltaren.android.coursetaking;

import com.veltaren.android.coursetaking.nonvideo.practicetest.PracticeTestLectureFragment;

import dagger.android.AndroidInjector;

public interface CourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_PracticeTestLectureFragment$PracticeTestLectureFragmentSubcomponent extends AndroidInjector<PracticeTestLectureFragment> {
  interface Factory extends AndroidInjector.Factory<PracticeTestLectureFragment> {}
}
