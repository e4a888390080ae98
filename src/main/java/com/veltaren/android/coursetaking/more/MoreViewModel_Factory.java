/*
 * Builds a MoreViewModel from nineteen injected providers. get() reads each provider once per
 * call, hands eighteen values to the constructor through newMoreViewModel, and then writes the
 * last one, the AppNavigator, into the new instance's appNavigator field. Three navigator types
 * travel separately. MoreNavigator and CourseTakingNavigator go into the constructor, while
 * AppNavigator arrives only by field assignment.
 */
package com.veltaren.android.coursetaking.more;

import com.veltaren.android.AppPreferences;
import com.veltaren.android.analytics.CourseAnalytics;
import com.veltaren.android.cast.CastManager;
import com.veltaren.android.collections.CourseCollectionDataManager;
import com.veltaren.android.commonui.viewmodel.RxViewModel;
import com.veltaren.android.core.util.AppFlavor;
import com.veltaren.android.core.util.RemoteConfigUtil;
import com.veltaren.android.coursetaking.CourseTakingContext;
import com.veltaren.android.coursetaking.CourseTakingNavigator;
import com.veltaren.android.data.dao.LectureModel;
import com.veltaren.android.graphql.GraphqlClient;
import com.veltaren.android.interfaces.CourseTakingConfiguration;
import com.veltaren.android.navigation.AppNavigator;
import com.veltaren.android.user.UserManager;
import com.veltaren.android.user.helper.ZendeskHelper;
import com.veltaren.android.videoshared.LectureMediaManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory {
  /**
   * The course id is boxed; get() unboxes it for the long constructor parameter, so a null value
   * from this provider throws NullPointerException there.
   */
  public final Provider<Long> courseIdProvider;

  public final Provider<String> titleProvider;

  public final Provider<MoreDataManager> dataManagerProvider;

  public final Provider<LectureMediaManager> mediaManagerProvider;

  public final Provider<CastManager> castManagerProvider;

  public final Provider<LectureModel> lectureModelProvider;

  /**
   * Supplies the MoreNavigator constructor argument, which is distinct from the AppNavigator held
   * by appNavigatorProvider.
   */
  public final Provider<MoreNavigator> navigatorProvider;

  /**
   * Supplies a CourseTakingNavigator that is also passed to the constructor, next to the
   * MoreNavigator.
   */
  public final Provider<CourseTakingNavigator> courseTakingNavigatorProvider;

  public final Provider<CourseTakingContext> courseTakingContextProvider;

  public final Provider<CourseTakingConfiguration> configurationProvider;

  public final Provider<ZendeskHelper> zendeskHelperProvider;

  public final Provider<CourseAnalytics> courseAnalyticsProvider;

  public final Provider<AppPreferences> preferencesProvider;

  public final Provider<UserManager> userManagerProvider;

  public final Provider<CourseCollectionDataManager> collectionDataManagerProvider;

  public final Provider<GraphqlClient> graphqlClientProvider;

  public final Provider<AppFlavor> appFlavorProvider;

  public final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  /**
   * The only provider not handed to the constructor; its value is set on the instance after
   * construction.
   */
  public final Provider<AppNavigator> appNavigatorProvider;

  /**
   * Only stores the providers; none of them is read until get() is called, so dependencies are
   * resolved afresh for each view model built.
   */
  public MoreViewModel_Factory(Provider<Long> courseIdProvider, Provider<String> titleProvider,
      Provider<MoreDataManager> dataManagerProvider,
      Provider<LectureMediaManager> mediaManagerProvider,
      Provider<CastManager> castManagerProvider, Provider<LectureModel> lectureModelProvider,
      Provider<MoreNavigator> navigatorProvider,
      Provider<CourseTakingNavigator> courseTakingNavigatorProvider,
      Provider<CourseTakingContext> courseTakingContextProvider,
      Provider<CourseTakingConfiguration> configurationProvider,
      Provider<ZendeskHelper> zendeskHelperProvider,
      Provider<CourseAnalytics> courseAnalyticsProvider,
      Provider<AppPreferences> preferencesProvider, Provider<UserManager> userManagerProvider,
      Provider<CourseCollectionDataManager> collectionDataManagerProvider,
      Provider<GraphqlClient> graphqlClientProvider, Provider<AppFlavor> appFlavorProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<AppNavigator> appNavigatorProvider) {
    this.courseIdProvider = courseIdProvider;
    this.titleProvider = titleProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.lectureModelProvider = lectureModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.courseTakingNavigatorProvider = courseTakingNavigatorProvider;
    this.courseTakingContextProvider = courseTakingContextProvider;
    this.configurationProvider = configurationProvider;
    this.zendeskHelperProvider = zendeskHelperProvider;
    this.courseAnalyticsProvider = courseAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.userManagerProvider = userManagerProvider;
    this.collectionDataManagerProvider = collectionDataManagerProvider;
    this.graphqlClientProvider = graphqlClientProvider;
    this.appFlavorProvider = appFlavorProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a fresh MoreViewModel, calling every provider's get() once in argument
    // order, from courseId through remoteConfigUtil; whether the same objects come back across
    // calls depends on the providers.
    RxViewModel instance = newMoreViewModel(courseIdProvider.get(), titleProvider.get(), dataManagerProvider.get(), mediaManagerProvider.get(), castManagerProvider.get(), lectureModelProvider.get(), navigatorProvider.get(), courseTakingNavigatorProvider.get(), courseTakingContextProvider.get(), configurationProvider.get(), zendeskHelperProvider.get(), courseAnalyticsProvider.get(), preferencesProvider.get(), userManagerProvider.get(), collectionDataManagerProvider.get(), graphqlClientProvider.get(), appFlavorProvider.get(), remoteConfigUtilProvider.get());

    // The field is set after the constructor has returned, so nothing in the MoreViewModel
    // constructor can rely on the factory having assigned this navigator yet.
    instance.appNavigator = appNavigatorProvider.get();

    // The declared return type is Object because Factory is implemented without a type argument;
    // the runtime type is MoreViewModel.
    return instance;
  }

  /**
   * A direct route for code that holds plain values instead of providers; it does not set
   * appNavigator, which only get() assigns.
   */
  public static MoreViewModel newMoreViewModel(long courseId, String title,
      MoreDataManager dataManager, LectureMediaManager mediaManager, CastManager castManager,
      LectureModel lectureModel, MoreNavigator navigator, CourseTakingNavigator courseTakingNavigator,
      CourseTakingContext courseTakingContext, CourseTakingConfiguration configuration,
      ZendeskHelper zendeskHelper, CourseAnalytics courseAnalytics, AppPreferences preferences,
      UserManager userManager, CourseCollectionDataManager collectionDataManager,
      GraphqlClient graphqlClient, AppFlavor appFlavor, RemoteConfigUtil remoteConfigUtil) {
    return new MoreViewModel(courseId, title, dataManager, mediaManager, castManager, lectureModel, navigator, courseTakingNavigator, courseTakingContext, configuration, zendeskHelper, courseAnalytics, preferences, userManager, collectionDataManager, graphqlClient, appFlavor, remoteConfigUtil);
  }
}
