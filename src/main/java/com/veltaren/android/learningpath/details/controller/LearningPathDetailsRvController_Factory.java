/*
 * Creates a LearningPathDetailsRvController from four injected providers: an Android Context, the
 * details navigator, the details data manager and the user manager. The providers are stored at
 * construction and read only when get runs. Nothing is resolved until a controller is requested,
 * and each get call builds a new controller.
 */
package com.veltaren.android.learningpath.details.controller;

import android.content.Context;

import com.veltaren.android.learningpath.details.LearningPathDetailsNavigator;
import com.veltaren.android.learningpath.details.data.LearningPathDetailsDataManager;
import com.veltaren.android.user.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningPathDetailsRvController_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<LearningPathDetailsNavigator> navigatorProvider;

  public final Provider<LearningPathDetailsDataManager> dataManagerProvider;

  public final Provider<UserManager> userManagerProvider;

  public LearningPathDetailsRvController_Factory(Provider<Context> contextProvider,
      Provider<LearningPathDetailsNavigator> navigatorProvider,
      Provider<LearningPathDetailsDataManager> dataManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public final Object get() {
    // Values are fetched in constructor parameter order, so a change to the controller's signature
    // must be mirrored here.
    return new LearningPathDetailsRvController(contextProvider.get(), navigatorProvider.get(), dataManagerProvider.get(), userManagerProvider.get());
  }
}
