/*
 * Declares the Dagger Android subcomponent that injects a DocumentLectureFragment, with a nested
 * Factory that builds an injector per fragment instance.
 */
package com.veltaren.android.coursetaking;

import com.veltaren.android.coursetaking.nonvideo.document.DocumentLectureFragment;

import dagger.android.AndroidInjector;

public interface CourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_DocumentLectureFragment$DocumentLectureFragmentSubcomponent extends AndroidInjector<DocumentLectureFragment> {
  interface Factory extends AndroidInjector.Factory<DocumentLectureFragment> {}
}
