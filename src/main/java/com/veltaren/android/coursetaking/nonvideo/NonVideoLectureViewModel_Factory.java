/*
 * Builds a NonVideoLectureViewModel from twelve injected providers. get() reads eleven of them
 * once each and passes the values to the constructor through newNonVideoLectureViewModel. It then
 * assigns the twelfth, an AppNavigator, to the new instance's appNavigator field.
 */
package com.veltaren.android.coursetaking.nonvideo;

import com.veltaren.android.analytics.CourseAnalytics;
import com.veltaren.android.analytics.LectureAnalytics;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.coursetaking.CourseTakingUiEvents;
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester;
import com.veltaren.android.coursetaking.lecture.LectureViewModelHelper;
import com.veltaren.android.data.dao.CourseModel;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.data.model.lecture.LectureUniqueId;
import com.veltaren.android.navigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonVideoLectureViewModel_Factory implements Factory {
  /**
   * Unboxed into the long constructor parameter inside get(); a null Long from this provider
   * throws NullPointerException.
   */
  public final Provider<Long> courseIdProvider;

  public final Provider<LectureUniqueId> lectureUniqueIdProvider;

  public final Provider<LectureViewModelHelper> helperProvider;

  public final Provider<LectureModel> lectureModelProvider;

  public final Provider<CourseModel> courseModelProvider;

  public final Provider<CourseTakingContext> courseTakingContextProvider;

  public final Provider<LectureAnalytics> lectureAnalyticsProvider;

  public final Provider<CourseAnalytics> courseAnalyticsProvider;

  public final Provider<LectureOpenHandler> openHandlerProvider;

  public final Provider<CurriculumRequester> curriculumRequesterProvider;

  public final Provider<CourseTakingUiEvents> uiEventsProvider;

  /**
   * Kept apart from the other providers because its value goes into a field, not into the
   * constructor.
   */
  public final Provider<AppNavigator> navigatorProvider;

  /**
   * Stores providers only; no dependency is resolved until get() runs, so each view model receives
   * whatever the providers return at that moment.
   */
  public NonVideoLectureViewModel_Factory(Provider<Long> courseIdProvider,
      Provider<LectureUniqueId> lectureUniqueIdProvider,
      Provider<LectureViewModelHelper> helperProvider,
      Provider<LectureModel> lectureModelProvider, Provider<CourseModel> courseModelProvider,
      Provider<CourseTakingContext> courseTakingContextProvider,
      Provider<LectureAnalytics> lectureAnalyticsProvider,
      Provider<CourseAnalytics> courseAnalyticsProvider,
      Provider<LectureOpenHandler> openHandlerProvider,
      Provider<CurriculumRequester> curriculumRequesterProvider,
      Provider<CourseTakingUiEvents> uiEventsProvider, Provider<AppNavigator> navigatorProvider) {
    this.courseIdProvider = courseIdProvider;
    this.lectureUniqueIdProvider = lectureUniqueIdProvider;
    this.helperProvider = helperProvider;
    this.lectureModelProvider = lectureModelProvider;
    this.courseModelProvider = courseModelProvider;
    this.courseTakingContextProvider = courseTakingContextProvider;
    this.lectureAnalyticsProvider = lectureAnalyticsProvider;
    this.courseAnalyticsProvider = courseAnalyticsProvider;
    this.openHandlerProvider = openHandlerProvider;
    this.curriculumRequesterProvider = curriculumRequesterProvider;
    this.uiEventsProvider = uiEventsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Builds a fresh view model on every call; the eleven provider reads happen in argument order,
    // courseId first and uiEvents last, before the constructor runs.
    RxViewModel instance = newNonVideoLectureViewModel(courseIdProvider.get(), lectureUniqueIdProvider.get(), helperProvider.get(), lectureModelProvider.get(), courseModelProvider.get(), courseTakingContextProvider.get(), lectureAnalyticsProvider.get(), courseAnalyticsProvider.get(), openHandlerProvider.get(), curriculumRequesterProvider.get(), uiEventsProvider.get());

    // Set after construction, so the NonVideoLectureViewModel constructor runs before the factory
    // has assigned this navigator.
    instance.appNavigator = navigatorProvider.get();

    // Declared as Object because Factory is implemented without a type argument; the runtime type
    // is NonVideoLectureViewModel.
    return instance;
  }

  /**
   * Lets callers build the view model from plain values; this route leaves appNavigator
   * unassigned, because only get() sets it.
   */
  public static NonVideoLectureViewModel newNonVideoLectureViewModel(long courseId,
      LectureUniqueId lectureUniqueId, LectureViewModelHelper helper, LectureModel lectureModel,
      CourseModel courseModel, CourseTakingContext courseTakingContext,
      LectureAnalytics lectureAnalytics, CourseAnalytics courseAnalytics,
      LectureOpenHandler openHandler, CurriculumRequester curriculumRequester,
      CourseTakingUiEvents uiEvents) {
    return new NonVideoLectureViewModel(courseId, lectureUniqueId, helper, lectureModel, courseModel, courseTakingContext, lectureAnalytics, courseAnalytics, openHandler, curriculumRequester, uiEvents);
  }
}
