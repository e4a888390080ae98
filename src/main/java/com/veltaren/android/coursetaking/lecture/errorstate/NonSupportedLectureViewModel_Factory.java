/*
 * Builds NonSupportedLectureViewModel instances for dagger from nine stored providers. Each get()
 * call resolves eight of them, in constructor order, and passes them through newInstance. It then
 * writes navigatorProvider's AppNavigator into the instance's appNavigator field. The dependencies
 * match NoConnectionErrorViewModel_Factory plus a LectureAnalytics provider, which is passed last
 * among the constructor arguments.
 */
package com.veltaren.android.coursetaking.lecture.errorstate;

import com.veltaren.android.analytics.LectureAnalytics;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.coursetaking.CourseTakingUiEvents;
import com.veltaren.android.coursetaking.lecture.LectureViewModelHelper;
import com.veltaren.android.coursetaking.lecture.VideoLectureDataManager;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.data.model.lecture.LectureUniqueId;
import com.veltaren.android.navigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Raw Factory type, so get() is declared to return Object and the caller casts it to
 * NonSupportedLectureViewModel.
 */
public final class NonSupportedLectureViewModel_Factory implements Factory {
  /**
   * Supplies the AppNavigator that get() assigns as a field after construction, rather than
   * passing it to the constructor.
   */
  public final Provider<AppNavigator> navigatorProvider;

  public final Provider<LectureUniqueId> uniqueIdProvider;

  public final Provider<CourseTakingContext> courseTakingContextProvider;

  public final Provider<CourseTakingUiEvents> uiEventsProvider;

  public final Provider<VideoLectureDataManager> dataManagerProvider;

  public final Provider<LectureAnalytics> lectureAnalyticsProvider;

  public final Provider<LectureModel> lectureModelProvider;

  public final Provider<LectureViewModelHelper> helperProvider;

  /**
   * Its Long is unboxed for the primitive lectureId parameter; a null value makes get() throw
   * NullPointerException.
   */
  public final Provider<Long> lectureIdProvider;

  /**
   * Parameter order is newInstance's argument order with the AppNavigator provider last; nothing
   * is called until get().
   */
  public NonSupportedLectureViewModel_Factory(Provider<Long> lectureIdProvider,
      Provider<LectureUniqueId> uniqueIdProvider, Provider<LectureViewModelHelper> helperProvider,
      Provider<VideoLectureDataManager> dataManagerProvider,
      Provider<LectureModel> lectureModelProvider,
      Provider<CourseTakingContext> courseTakingContextProvider,
      Provider<CourseTakingUiEvents> uiEventsProvider,
      Provider<LectureAnalytics> lectureAnalyticsProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.lectureIdProvider = lectureIdProvider;
    this.uniqueIdProvider = uniqueIdProvider;
    this.helperProvider = helperProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.lectureModelProvider = lectureModelProvider;
    this.courseTakingContextProvider = courseTakingContextProvider;
    this.uiEventsProvider = uiEventsProvider;
    this.lectureAnalyticsProvider = lectureAnalyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Arguments are evaluated left to right, so the analytics provider is called last among them,
    // and every provider is called once per get(), which always builds a new view model.
    RxViewModel instance = newInstance(lectureIdProvider.get(), uniqueIdProvider.get(), helperProvider.get(), dataManagerProvider.get(), lectureModelProvider.get(), courseTakingContextProvider.get(), uiEventsProvider.get(), lectureAnalyticsProvider.get());
    // Set only after the constructor returns, so appNavigator is not available to the constructor.
    instance.appNavigator = navigatorProvider.get();
    return instance;
  }

  /**
   * Builds the view model from ready values; this method leaves appNavigator unset.
   */
  public static NonSupportedLectureViewModel newInstance(long lectureId, LectureUniqueId uniqueId,
      LectureViewModelHelper helper, VideoLectureDataManager dataManager,
      LectureModel lectureModel, CourseTakingContext courseTakingContext,
      CourseTakingUiEvents uiEvents, LectureAnalytics lectureAnalytics) {
    return new NonSupportedLectureViewModel(lectureId, uniqueId, helper, dataManager, lectureModel, courseTakingContext, uiEvents, lectureAnalytics);
  }
}
