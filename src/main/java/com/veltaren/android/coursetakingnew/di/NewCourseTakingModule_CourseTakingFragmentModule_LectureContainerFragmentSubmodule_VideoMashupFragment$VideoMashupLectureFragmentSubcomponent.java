/*
 * Declares the Dagger Android injector for VideoMashupLectureFragment; the nested Factory creates
 * one per fragment instance, and inject() then assigns that fragment's members.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.lecture.VideoMashupLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_VideoMashupFragment$VideoMashupLectureFragmentSubcomponent extends AndroidInjector<VideoMashupLectureFragment> {
  interface Factory extends AndroidInjector.Factory<VideoMashupLectureFragment> {
  }
}
