/*
 * Dagger Android injector for VideoLectureFragment; its nested Factory takes a fragment instance
 * and returns an injector whose inject() populates the fragment.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.lecture.VideoLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_VideoFragment$VideoLectureFragmentSubcomponent extends AndroidInjector<VideoLectureFragment> {
  interface Factory extends AndroidInjector.Factory<VideoLectureFragment> {
  }
}
