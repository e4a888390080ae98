/*
 * Assembles the learning-path details data manager from seven dependencies: the API client,
 * persistence models for paths, their sections and section items, the taking context, the user
 * manager and the course-portion data manager. The constructor and create() only store providers.
 * get() resolves all seven in declaration order, forwards them by position to the companion method
 * and rejects a null result. Because every argument is resolved on each get(), an unscoped
 * dependency is rebuilt each time.
 */
package com.veltaren.android.di;

import com.veltaren.android.api.B2BApiClient;
import com.veltaren.android.data.dao.LearningPathModel;
import com.veltaren.android.data.dao.LearningPathSectionItemModel;
import com.veltaren.android.data.dao.LearningPathSectionModel;
import com.veltaren.android.learningpath.LearningPathTakingContext;
import com.veltaren.android.learningpath.courseportion.CoursePortionDataManager;
import com.veltaren.android.learningpath.details.data.LearningPathDetailsDataManager;
import com.veltaren.android.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BAppModule_Companion_ProvideLearningPathDetailsDataManagerFactory implements Factory<LearningPathDetailsDataManager> {
  private final Provider<B2BApiClient> apiClientProvider;

  private final Provider<LearningPathModel> learningPathModelProvider;

  private final Provider<LearningPathSectionModel> learningPathSectionModelProvider;

  private final Provider<LearningPathSectionItemModel> learningPathSectionItemModelProvider;

  private final Provider<LearningPathTakingContext> learningPathTakingContextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CoursePortionDataManager> coursePortionDataManagerProvider;

  public B2BAppModule_Companion_ProvideLearningPathDetailsDataManagerFactory(
      Provider<B2BApiClient> apiClientProvider,
      Provider<LearningPathModel> learningPathModelProvider,
      Provider<LearningPathSectionModel> learningPathSectionModelProvider,
      Provider<LearningPathSectionItemModel> learningPathSectionItemModelProvider,
      Provider<LearningPathTakingContext> learningPathTakingContextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CoursePortionDataManager> coursePortionDataManagerProvider) {
    this.apiClientProvider = apiClientProvider;
    this.learningPathModelProvider = learningPathModelProvider;
    this.learningPathSectionModelProvider = learningPathSectionModelProvider;
    this.learningPathSectionItemModelProvider = learningPathSectionItemModelProvider;
    this.learningPathTakingContextProvider = learningPathTakingContextProvider;
    this.userManagerProvider = userManagerProvider;
    this.coursePortionDataManagerProvider = coursePortionDataManagerProvider;
  }

  @Override
  public LearningPathDetailsDataManager get() {
    // The arguments follow the parameter order of provideLearningPathDetailsDataManager. All seven
    // types differ, so a misordered argument would fail to compile rather than be wired to the
    // wrong parameter.
    return provideLearningPathDetailsDataManager(apiClientProvider.get(), learningPathModelProvider.get(), learningPathSectionModelProvider.get(), learningPathSectionItemModelProvider.get(), learningPathTakingContextProvider.get(), userManagerProvider.get(), coursePortionDataManagerProvider.get());
  }

  /**
   * Stores the providers without calling them, so the graph can be wired before any dependency
   * exists; resolution waits until get().
   */
  public static B2BAppModule_Companion_ProvideLearningPathDetailsDataManagerFactory create(
      Provider<B2BApiClient> apiClientProvider,
      Provider<LearningPathModel> learningPathModelProvider,
      Provider<LearningPathSectionModel> learningPathSectionModelProvider,
      Provider<LearningPathSectionItemModel> learningPathSectionItemModelProvider,
      Provider<LearningPathTakingContext> learningPathTakingContextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CoursePortionDataManager> coursePortionDataManagerProvider) {
    return new B2BAppModule_Companion_ProvideLearningPathDetailsDataManagerFactory(apiClientProvider, learningPathModelProvider, learningPathSectionModelProvider, learningPathSectionItemModelProvider, learningPathTakingContextProvider, userManagerProvider, coursePortionDataManagerProvider);
  }

  /**
   * For callers that already hold the seven values. It applies the same rule as get() and throws a
   * NullPointerException when the companion returns null.
   */
  public static LearningPathDetailsDataManager provideLearningPathDetailsDataManager(
      B2BApiClient apiClient, LearningPathModel learningPathModel,
      LearningPathSectionModel learningPathSectionModel,
      LearningPathSectionItemModel learningPathSectionItemModel,
      LearningPathTakingContext learningPathTakingContext, UserManager userManager,
      CoursePortionDataManager coursePortionDataManager) {
    LearningPathDetailsDataManager manager = B2BAppModule.Companion.provideLearningPathDetailsDataManager(apiClient, learningPathModel, learningPathSectionModel, learningPathSectionItemModel, learningPathTakingContext, userManager, coursePortionDataManager);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
