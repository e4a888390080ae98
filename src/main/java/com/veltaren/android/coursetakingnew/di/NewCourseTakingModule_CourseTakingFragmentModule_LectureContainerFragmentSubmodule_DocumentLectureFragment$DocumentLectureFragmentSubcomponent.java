/*
 * Member injection for DocumentLectureFragment through Dagger Android: the nested Factory turns a
 * fragment instance into an injector, and inject() assigns that fragment's dependencies.
 */
package com.veltaren.android.coursetakingnew.di;

import com.veltaren.android.coursetaking.nonvideo.document.DocumentLectureFragment;

import dagger.android.AndroidInjector;

public interface NewCourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_DocumentLectureFragment$DocumentLectureFragmentSubcomponent extends AndroidInjector<DocumentLectureFragment> {
  interface Factory extends AndroidInjector.Factory<DocumentLectureFragment> {
  }
}
