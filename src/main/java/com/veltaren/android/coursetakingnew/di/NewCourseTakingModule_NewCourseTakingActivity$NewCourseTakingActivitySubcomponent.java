/*
 * Dagger Android injector for NewCourseTakingActivity; the nested Factory builds an injector from
 * an activity instance, and inject() fills that activity's members.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetakingnew.NewCourseTakingActivity;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_NewCourseTakingActivity$NewCourseTakingActivitySubcomponent extends AndroidInjector<NewCourseTakingActivity> {
  interface Factory extends AndroidInjector.Factory<NewCourseTakingActivity> {
  }
}
