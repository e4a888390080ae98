/*
 * Dagger Android subcomponent for injecting FileLectureFragment; its nested Factory creates the
 * injector for a given fragment instance.
 */
package com.veltaren.android.coursetaking;

import com.veltaren.android.coursetaking.nonvideo.file.FileLectureFragment;

import dagger.android.AndroidInjector;

public interface CourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_FileLectureFragment$FileLectureFragmentSubcomponent extends AndroidInjector<FileLectureFragment> {
  interface Factory extends AndroidInjector.Factory<FileLectureFragment> {}
}
