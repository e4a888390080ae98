/*
 * Declares the Dagger Android subcomponent for YouTubeLectureFragment injection; the nested
 * Factory builds one injector per fragment instance.
 */
package com.veltaren.android.coursetaking;

import com.veltaren.android.coursetaking.nonvideo.youtube.YouTubeLectureFragment;

import dagger.android.AndroidInjector;

public interface CourseTakingModule_CourseTakingFragmentModule_LectureContainerFragmentSubmodule_YoutubeLectureFragment$YouTubeLectureFragmentSubcomponent extends AndroidInjector<YouTubeLectureFragment> {
  interface Factory extends AndroidInjector.Factory<YouTubeLectureFragment> {}
}
