/*
 * Declares the Dagger Android injector for GetStartedFragment; the nested Factory creates one from
 * a fragment instance, and inject() then populates that fragment's fields.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.lecture.getstarted.GetStartedFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_GetStartedFragment$GetStartedFragmentSubcomponent extends AndroidInjector<GetStartedFragment> {
  interface Factory extends AndroidInjector.Factory<GetStartedFragment> {
  }
}
