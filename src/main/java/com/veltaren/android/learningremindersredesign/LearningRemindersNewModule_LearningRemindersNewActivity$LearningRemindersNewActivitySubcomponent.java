/*
 * Dagger Android subcomponent that injects members into LearningRemindersNewActivity; its nested
 * Factory builds an injector for each activity instance.
 */
package com.veltaren.android.learningremindersredesign;

import dagger.android.AndroidInjector;

public interface LearningRemindersNewModule_LearningRemindersNewActivity$LearningRemindersNewActivitySubcomponent extends AndroidInjector<LearningRemindersNewActivity> {

  interface Factory extends AndroidInjector.Factory<LearningRemindersNewActivity> {
  }
}
