/*
 * Dagger factory that builds a B2bMyCoursesRvController from eight providers, one per constructor
 * argument. The constructor only stores the providers. Each get call then asks all eight for a
 * value and passes them in a fixed order, creating a new controller every time. Whether the
 * dependencies themselves are fresh or shared depends on how each provider is scoped.
 */
package com.veltaren.android.mycourses;

import android.content.Context;

import com.veltaren.android.account.DeviceStorageUtil;
import com.veltaren.android.assessment.myassessments.AssessmentDiscoveryUnitCreator;
import com.veltaren.android.badging.LearningPathNavigator;
import com.veltaren.android.downloads.DownloadManagerCoordinator;
import com.veltaren.android.featured.CourseNavigator;
import com.veltaren.android.featured.FeaturedNavigator;
import com.veltaren.android.learningpath.group.LearningPathGroupsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and callers cast the result to the
 * controller.
 */
public final class B2bMyCoursesRvController_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<CourseNavigator> courseNavigatorProvider;

  public final Provider<FeaturedNavigator> featuredNavigatorProvider;

  public final Provider<LearningPathNavigator> learningPathNavigatorProvider;

  public final Provider<LearningPathGroupsNavigator> learningPathGroupsNavigatorProvider;

  public final Provider<DeviceStorageUtil> deviceStorageUtilProvider;

  public final Provider<DownloadManagerCoordinator> downloadManagerCoordinatorProvider;

  public final Provider<AssessmentDiscoveryUnitCreator> assessmentDiscoveryUnitCreatorProvider;

  /**
   * No provider is asked for a value here, so building the factory creates none of the
   * dependencies.
   */
  public B2bMyCoursesRvController_Factory(Provider<Context> contextProvider,
      Provider<CourseNavigator> courseNavigatorProvider,
      Provider<FeaturedNavigator> featuredNavigatorProvider,
      Provider<LearningPathNavigator> learningPathNavigatorProvider,
      Provider<LearningPathGroupsNavigator> learningPathGroupsNavigatorProvider,
      Provider<DeviceStorageUtil> deviceStorageUtilProvider,
      Provider<DownloadManagerCoordinator> downloadManagerCoordinatorProvider,
      Provider<AssessmentDiscoveryUnitCreator> assessmentDiscoveryUnitCreatorProvider) {
    this.contextProvider = contextProvider;
    this.courseNavigatorProvider = courseNavigatorProvider;
    this.featuredNavigatorProvider = featuredNavigatorProvider;
    this.learningPathNavigatorProvider = learningPathNavigatorProvider;
    this.learningPathGroupsNavigatorProvider = learningPathGroupsNavigatorProvider;
    this.deviceStorageUtilProvider = deviceStorageUtilProvider;
    this.downloadManagerCoordinatorProvider = downloadManagerCoordinatorProvider;
    this.assessmentDiscoveryUnitCreatorProvider = assessmentDiscoveryUnitCreatorProvider;
  }

  @Override
  public final Object get() {
    // Arguments must follow the controller constructor's order: context, course navigator,
    // featured navigator, learning-path navigator, learning-path groups navigator, device storage
    // util, download coordinator, then assessment discovery unit creator.
    return new B2bMyCoursesRvController(contextProvider.get(), courseNavigatorProvider.get(), featuredNavigatorProvider.get(), learningPathNavigatorProvider.get(), learningPathGroupsNavigatorProvider.get(), deviceStorageUtilProvider.get(), downloadManagerCoordinatorProvider.get(), assessmentDiscoveryUnitCreatorProvider.get());
  }
}
