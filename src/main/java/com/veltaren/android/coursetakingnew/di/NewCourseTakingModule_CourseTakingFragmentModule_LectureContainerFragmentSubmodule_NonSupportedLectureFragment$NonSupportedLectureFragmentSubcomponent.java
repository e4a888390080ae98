/*
 * Declares how NonSupportedLectureFragment receives its dependencies through Dagger Android: the
 * nested Factory builds an injector from the fragment instance, and inject() applies it.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.lecture.errorstate.NonSupportedLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_NonSupportedLectureFragment$NonSupportedLectureFragmentSubcomponent extends AndroidInjector<NonSupportedLectureFragment> {
  interface Factory extends AndroidInjector.Factory<NonSupportedLectureFragment> {
  }
}
