/*
 * Builds the data manager for learning-path groups from the API client and the folder persistence
 * model. get() resolves both providers on each call and delegates to the module companion, while
 * the static method serves callers that already hold the values. Both paths throw a
 * NullPointerException if the companion returns null.
 */
package com.veltaren.android.di;

import com.veltaren.android.api.B2BApiClient;
import com.veltaren.android.data.dao.LearningPathFolderModel;
import com.veltaren.android.learningpath.group.data.LearningPathGroupsDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BAppModule_Companion_ProvideLearningPathGroupsDataManagerFactory implements Factory<LearningPathGroupsDataManager> {
  private final Provider<B2BApiClient> apiClientProvider;

  /**
   * Typed for LearningPathFolderModel despite its generic name; its value becomes the second
   * companion argument.
   */
  private final Provider<LearningPathFolderModel> modelProvider;

  public B2BAppModule_Companion_ProvideLearningPathGroupsDataManagerFactory(
      Provider<B2BApiClient> apiClientProvider, Provider<LearningPathFolderModel> modelProvider) {
    this.apiClientProvider = apiClientProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public LearningPathGroupsDataManager get() {
    return provideLearningPathGroupsDataManager(apiClientProvider.get(), modelProvider.get());
  }

  public static B2BAppModule_Companion_ProvideLearningPathGroupsDataManagerFactory create(
      Provider<B2BApiClient> apiClientProvider, Provider<LearningPathFolderModel> modelProvider) {
    return new B2BAppModule_Companion_ProvideLearningPathGroupsDataManagerFactory(apiClientProvider, modelProvider);
  }

  public static LearningPathGroupsDataManager provideLearningPathGroupsDataManager(
      B2BApiClient apiClient, LearningPathFolderModel model) {
    LearningPathGroupsDataManager manager = B2BAppModule.Companion.provideLearningPathGroupsDataManager(apiClient, model);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
