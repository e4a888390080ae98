/*
 * Builds VideoLectureViewModel instances for dagger's injection graph. The constructor only stores
 * eighteen providers and resolves nothing. Each get() call asks every provider for a value and
 * passes seventeen of them, in constructor order, through newInstance into a new view model. It
 * then writes the value from the last provider into that instance's appNavigator field. The static
 * newInstance builds the same view model from ready values without providers, but it does not set
 * appNavigator.
 */
package com.veltaren.android.coursetaking.lecture;

import com.veltaren.android.analytics.LectureAnalytics;
import com.veltaren.android.cast.CastManager;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.courserating.CourseRatingDataManager;
import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.coursetaking.CourseTakingNavigator;
import com.veltaren.android.coursetaking.CourseTakingUiEvents;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.data.model.lecture.LectureUniqueId;
import com.veltaren.android.download.IDownloadManager;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.player.NextLectureTimerDelegate;
import com.veltaren.android.user.UserManager;
import com.veltaren.android.videoshared.LectureMediaManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object and a caller must cast
 * the result to VideoLectureViewModel itself.
 */
public final class VideoLectureViewModel_Factory implements Factory {
  /**
   * Kept apart from the constructor arguments: get() writes its value into the appNavigator field
   * only after the view model has been constructed.
   */
  public final Provider<AppNavigator> appNavigatorProvider;

  public final Provider<CastManager> castManagerProvider;

  public final Provider<CourseModel> courseModelProvider;

  public final Provider<CourseRatingDataManager> courseRatingDataManagerProvider;

  public final Provider<CourseTakingContext> courseTakingContextProvider;

  public final Provider<VideoLectureDataManager> dataManagerProvider;

  public final Provider<IDownloadManager> downloadManagerProvider;

  public final Provider<LectureAnalytics> lectureAnalyticsProvider;

  /**
   * Its Boolean is unboxed for newInstance's boolean parameter, so a provider that yields null
   * makes get() throw NullPointerException before the view model is built.
   */
  public final Provider<Boolean> autoPlayProvider;

  /**
   * Unboxed to a primitive long in get(); a null from this provider throws NullPointerException
   * there, after the providers listed before it have already been called.
   */
  public final Provider<Long> lectureIdProvider;

  public final Provider<LectureUniqueId> uniqueIdProvider;

  public final Provider<LectureViewModelHelper> helperProvider;

  public final Provider<LectureMediaManager> mediaManagerProvider;

  public final Provider<NextLectureTimerDelegate> nextLectureTimerProvider;

  public final Provider<SecurePreferences> preferencesProvider;

  /**
   * The course-taking navigator, passed to the constructor; it is separate from the AppNavigator
   * in appNavigatorProvider, which is set as a field instead.
   */
  public final Provider<CourseTakingNavigator> navigatorProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<CourseTakingUiEvents> uiEventsProvider;

  /**
   * Parameters follow newInstance's argument order with the AppNavigator provider added last; each
   * is only stored, and none is called here, so building the factory creates no dependencies.
   */
  public VideoLectureViewModel_Factory(Provider<Long> lectureIdProvider,
      Provider<LectureUniqueId> uniqueIdProvider, Provider<LectureViewModelHelper> helperProvider,
      Provider<Boolean> autoPlayProvider, Provider<LectureMediaManager> mediaManagerProvider,
      Provider<NextLectureTimerDelegate> nextLectureTimerProvider,
      Provider<CastManager> castManagerProvider, Provider<SecurePreferences> preferencesProvider,
      Provider<CourseTakingContext> courseTakingContextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LectureAnalytics> lectureAnalyticsProvider,
      Provider<IDownloadManager> downloadManagerProvider,
      Provider<CourseTakingNavigator> navigatorProvider,
      Provider<VideoLectureDataManager> dataManagerProvider,
      Provider<CourseTakingUiEvents> uiEventsProvider, Provider<CourseModel> courseModelProvider,
      Provider<CourseRatingDataManager> courseRatingDataManagerProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.lectureIdProvider = lectureIdProvider;
    this.uniqueIdProvider = uniqueIdProvider;
    this.helperProvider = helperProvider;
    this.autoPlayProvider = autoPlayProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.nextLectureTimerProvider = nextLectureTimerProvider;
    this.castManagerProvider = castManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.courseTakingContextProvider = courseTakingContextProvider;
    this.userManagerProvider = userManagerProvider;
    this.lectureAnalyticsProvider = lectureAnalyticsProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.uiEventsProvider = uiEventsProvider;
    this.courseModelProvider = courseModelProvider;
    this.courseRatingDataManagerProvider = courseRatingDataManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates these arguments left to right, so providers are called in
    // constructor-parameter order. Every get() makes one fresh call to each provider and builds a
    // new view model, so whether two view models share a dependency depends on the provider, not
    // on this factory. The variable is typed RxViewModel because the appNavigator field written
    // next is one it declares or inherits.
    RxViewModel instance = newInstance(lectureIdProvider.get(), uniqueIdProvider.get(), helperProvider.get(), autoPlayProvider.get(), mediaManagerProvider.get(), nextLectureTimerProvider.get(), castManagerProvider.get(), preferencesProvider.get(), courseTakingContextProvider.get(), userManagerProvider.get(), lectureAnalyticsProvider.get(), downloadManagerProvider.get(), navigatorProvider.get(), dataManagerProvider.get(), uiEventsProvider.get(), courseModelProvider.get(), courseRatingDataManagerProvider.get());
    // Field injection runs only after the constructor has returned, so the constructor cannot use
    // appNavigator; anything reading it must run later.
    instance.appNavigator = appNavigatorProvider.get();
    return instance;
  }

  /**
   * Builds the view model directly from values the caller already holds. Unlike get(), it never
   * touches appNavigator, so an instance made only through this method has no navigator written by
   * this factory.
   */
  public static VideoLectureViewModel newInstance(long lectureId, LectureUniqueId uniqueId,
      LectureViewModelHelper helper, boolean autoPlay, LectureMediaManager mediaManager,
      NextLectureTimerDelegate nextLectureTimer, CastManager castManager,
      SecurePreferences preferences, CourseTakingContext courseTakingContext,
      UserManager userManager, LectureAnalytics lectureAnalytics, IDownloadManager downloadManager,
      CourseTakingNavigator navigator, VideoLectureDataManager dataManager,
      CourseTakingUiEvents uiEvents, CourseModel courseModel,
      CourseRatingDataManager courseRatingDataManager) {
    return new VideoLectureViewModel(lectureId, uniqueId, helper, autoPlay, mediaManager, nextLectureTimer, castManager, preferences, courseTakingContext, userManager, lectureAnalytics, downloadManager, navigator, dataManager, uiEvents, courseModel, courseRatingDataManager);
  }
}
