/*
 * Dagger Android injector for NoConnectionErrorFragment; the nested Factory's create() takes the
 * fragment instance and returns the injector used to supply that fragment's dependencies.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.lecture.errorstate.NoConnectionErrorFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_NoConnectionErrorFragment$NoConnectionErrorFragmentSubcomponent extends AndroidInjector<NoConnectionErrorFragment> {
  interface Factory extends AndroidInjector.Factory<NoConnectionErrorFragment> {
  }
}
