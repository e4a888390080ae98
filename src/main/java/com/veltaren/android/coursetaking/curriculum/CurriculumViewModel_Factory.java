/*
 * Dagger factory that builds a new CurriculumViewModel on each get() call from eight providers.
 * Seven of the provided values go to the constructor, and the navigator is set on a field
 * afterward. Every provider is queried again on each call, so whether dependencies are shared
 * between view models depends on the providers passed in.
 */
package com.veltaren.android.coursetaking.curriculum;

import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.coursetaking.CourseTakingDataManager;
import com.veltaren.android.downloads.DownloadManager;
import com.veltaren.android.downloads.DownloadManagerCoordinator;
import com.veltaren.android.downloads.hls.AdaptiveStreamDownloadManager;
import com.veltaren.android.navigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurriculumViewModel_Factory implements Factory<CurriculumViewModel> {
  public final Provider<Long> courseIdProvider;

  public final Provider<CourseTakingContext> courseTakingContextProvider;

  public final Provider<CourseTakingDataManager> courseTakingDataManagerProvider;

  public final Provider<CurriculumRequester> curriculumRequesterProvider;

  public final Provider<DownloadManager> downloadManagerProvider;

  public final Provider<AdaptiveStreamDownloadManager> adaptiveStreamDownloadManagerProvider;

  public final Provider<DownloadManagerCoordinator> downloadManagerCoordinatorProvider;

  /**
   * Unlike the other providers, this one is not passed to the constructor; get() assigns its value
   * to the appNavigator field after construction.
   */
  public final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Providers are stored as given and not called here, so nothing is created until get() runs.
   */
  public CurriculumViewModel_Factory(Provider<Long> courseIdProvider,
      Provider<CourseTakingContext> courseTakingContextProvider,
      Provider<CourseTakingDataManager> courseTakingDataManagerProvider,
      Provider<CurriculumRequester> curriculumRequesterProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<AdaptiveStreamDownloadManager> adaptiveStreamDownloadManagerProvider,
      Provider<DownloadManagerCoordinator> downloadManagerCoordinatorProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.courseIdProvider = courseIdProvider;
    this.courseTakingContextProvider = courseTakingContextProvider;
    this.courseTakingDataManagerProvider = courseTakingDataManagerProvider;
    this.curriculumRequesterProvider = curriculumRequesterProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.adaptiveStreamDownloadManagerProvider = adaptiveStreamDownloadManagerProvider;
    this.downloadManagerCoordinatorProvider = downloadManagerCoordinatorProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public CurriculumViewModel get() {
    // Argument order must match the CurriculumViewModel constructor; the app navigator is left out
    // of it.
    CurriculumViewModel instance = new CurriculumViewModel(courseIdProvider.get(), courseTakingContextProvider.get(), courseTakingDataManagerProvider.get(), curriculumRequesterProvider.get(), downloadManagerProvider.get(), adaptiveStreamDownloadManagerProvider.get(), downloadManagerCoordinatorProvider.get());
    // Because this assignment happens after construction, code run inside the constructor still
    // sees appNavigator unset.
    instance.appNavigator = appNavigatorProvider.get();
    return instance;
  }
}
