/*
 * Dagger Android injector for YouTubeLectureFragment; the nested Factory's create() receives the
 * fragment and returns the injector that fills its injectable fields.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.nonvideo.youtube.YouTubeLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_YoutubeLectureFragment$YouTubeLectureFragmentSubcomponent extends AndroidInjector<YouTubeLectureFragment> {
  interface Factory extends AndroidInjector.Factory<YouTubeLectureFragment> {
  }
}
