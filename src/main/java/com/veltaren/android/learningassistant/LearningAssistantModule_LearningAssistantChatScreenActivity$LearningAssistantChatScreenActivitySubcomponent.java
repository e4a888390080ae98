/*
 * Dagger Android subcomponent that injects members into LearningAssistantChatScreenActivity; its
 * nested Factory builds an injector for each activity instance.
 */
package com.veltaren.android.learningassistant;

import dagger.android.AndroidInjector;

public interface LearningAssistantModule_LearningAssistantChatScreenActivity$LearningAssistantChatScreenActivitySubcomponent extends AndroidInjector<LearningAssistantChatScreenActivity> {

  interface Factory extends AndroidInjector.Factory<LearningAssistantChatScreenActivity> {
  }
}
