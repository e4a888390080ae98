/*
 * Declares how Dagger Android injects an AudioLectureFragment: the nested Factory creates an
 * injector for a given fragment instance, and inject() then supplies its members.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.lecture.AudioLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_AudioFragment$AudioLectureFragmentSubcomponent extends AndroidInjector<AudioLectureFragment> {
  interface Factory extends AndroidInjector.Factory<AudioLectureFragment> {
  }
}
