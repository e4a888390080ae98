/*
 * Builds a GetStartedViewModel from seven injected providers. get() reads each provider once,
 * passes six of the values to the constructor through newGetStartedViewModel, and then stores the
 * navigator in the appNavigator field of the result.
 */
package com.veltaren.android.coursetaking.lecture.getstarted;

import com.veltaren.android.cast.CastManager;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.coursetaking.lecture.LectureViewModelHelper;
import com.veltaren.android.data.model.lecture.LectureUniqueId;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.videoshared.LectureMediaManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartedViewModel_Factory implements Factory {
  /**
   * The course id arrives boxed, and get() unboxes it into the long constructor parameter, so a
   * provider that yields null makes get() throw NullPointerException.
   */
  public final Provider<Long> courseIdProvider;

  public final Provider<LectureUniqueId> lectureUniqueIdProvider;

  public final Provider<LectureViewModelHelper> helperProvider;

  public final Provider<GetStartedViewModel.OnGetStartedListener> listenerProvider;

  public final Provider<LectureMediaManager> mediaManagerProvider;

  public final Provider<CastManager> castManagerProvider;

  /**
   * Not a constructor argument: its value is written into the appNavigator field only after the
   * view model has been built.
   */
  public final Provider<AppNavigator> navigatorProvider;

  public GetStartedViewModel_Factory(Provider<Long> courseIdProvider,
      Provider<LectureUniqueId> lectureUniqueIdProvider,
      Provider<LectureViewModelHelper> helperProvider,
      Provider<GetStartedViewModel.OnGetStartedListener> listenerProvider,
      Provider<LectureMediaManager> mediaManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<AppNavigator> navigatorProvider) {
    this.courseIdProvider = courseIdProvider;
    this.lectureUniqueIdProvider = lectureUniqueIdProvider;
    this.helperProvider = helperProvider;
    this.listenerProvider = listenerProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new view model, calling every provider's get() once, in the order the
    // arguments appear.
    RxViewModel instance = newGetStartedViewModel(courseIdProvider.get(), lectureUniqueIdProvider.get(), helperProvider.get(), listenerProvider.get(), mediaManagerProvider.get(), castManagerProvider.get());

    // Assigned after the constructor returns, so the factory's navigator is not yet in place while
    // the GetStartedViewModel constructor runs.
    instance.appNavigator = navigatorProvider.get();

    return instance;
  }

  /**
   * Builds the view model from plain values without providers; appNavigator is left unassigned on
   * this route, because only get() sets it.
   */
  public static GetStartedViewModel newGetStartedViewModel(long courseId,
      LectureUniqueId lectureUniqueId, LectureViewModelHelper helper,
      GetStartedViewModel.OnGetStartedListener listener, LectureMediaManager mediaManager,
      CastManager castManager) {
    return new GetStartedViewModel(courseId, lectureUniqueId, helper, listener, mediaManager, castManager);
  }
}
