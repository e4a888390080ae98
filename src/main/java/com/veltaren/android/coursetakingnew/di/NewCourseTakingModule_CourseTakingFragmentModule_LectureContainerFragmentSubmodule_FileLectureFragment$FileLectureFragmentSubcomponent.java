/*
 * Dagger Android injector for FileLectureFragment; its nested Factory accepts the fragment
 * instance and returns an injector that fills the fragment's members.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.nonvideo.file.FileLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_FileLectureFragment$FileLectureFragmentSubcomponent extends AndroidInjector<FileLectureFragment> {
  interface Factory extends AndroidInjector.Factory<FileLectureFragment> {
  }
}
