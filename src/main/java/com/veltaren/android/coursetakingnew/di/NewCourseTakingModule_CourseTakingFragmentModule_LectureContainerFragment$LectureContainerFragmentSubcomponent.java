/*
 * Dagger Android injector for LectureContainerFragment; the nested Factory's create() receives the
 * fragment and yields an injector that performs member injection on it.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.lecture.LectureContainerFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragment$LectureContainerFragmentSubcomponent extends AndroidInjector<LectureContainerFragment> {
  interface Factory extends AndroidInjector.Factory<LectureContainerFragment> {
  }
}
