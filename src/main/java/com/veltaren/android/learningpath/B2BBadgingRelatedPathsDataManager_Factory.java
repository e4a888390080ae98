/*
 * Creates a B2BBadgingRelatedPathsDataManager from three injected providers. Nothing is resolved
 * in the constructor. Each get call asks every provider for a value and passes the three into a
 * new manager, so every call yields a fresh manager. Whether its dependencies are shared follows
 * from how those providers are scoped.
 */
package com.veltaren.android.learningpath;

import com.veltaren.android.B2BDataManager;
import com.veltaren.android.learningpath.details.data.LearningPathDetailsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class B2BBadgingRelatedPathsDataManager_Factory implements Factory {
  public final Provider<B2BDataManager> b2bDataManagerProvider;

  public final Provider<LearningPathDetailsDataManager> detailsDataManagerProvider;

  public final Provider<LearningPathTakingContext> takingContextProvider;

  public B2BBadgingRelatedPathsDataManager_Factory(Provider<B2BDataManager> b2bDataManagerProvider,
      Provider<LearningPathDetailsDataManager> detailsDataManagerProvider,
      Provider<LearningPathTakingContext> takingContextProvider) {
    this.b2bDataManagerProvider = b2bDataManagerProvider;
    this.detailsDataManagerProvider = detailsDataManagerProvider;
    this.takingContextProvider = takingContextProvider;
  }

  @Override
  public final Object get() {
    // Values are passed in the manager constructor's parameter order.
    return new B2BBadgingRelatedPathsDataManager(b2bDataManagerProvider.get(), detailsDataManagerProvider.get(), takingContextProvider.get());
  }
}
