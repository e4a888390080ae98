/*
 * Builds a FeaturedEpoxyBuilder from the B2BMainActivity, a CourseNavigator and an
 * AssessmentDiscoveryUnitCreator by calling the fragment module's companion method. The three
 * providers are stored at construction. get() resolves them left to right and returns the
 * companion's result after a non-null check. The static method lets a caller that already has all
 * three objects build the same result without the providers.
 */
package com.veltaren.android.di;

import com.veltaren.android.B2BMainActivity;
import com.veltaren.android.assessment.myassessments.AssessmentDiscoveryUnitCreator;
import com.veltaren.android.featured.CourseNavigator;
import com.veltaren.android.featured.FeaturedEpoxyBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BStudentMainActivityFragmentModule_Companion_FeaturedEpoxyBuilderFactory implements Factory<FeaturedEpoxyBuilder> {
  /**
   * The activity comes through a provider, so the builder receives whichever activity instance the
   * component supplies at the time get() runs.
   */
  private final Provider<B2BMainActivity> activityProvider;

  private final Provider<CourseNavigator> courseNavigatorProvider;

  private final Provider<AssessmentDiscoveryUnitCreator> assessmentDiscoveryUnitCreatorProvider;

  public B2BStudentMainActivityFragmentModule_Companion_FeaturedEpoxyBuilderFactory(
      Provider<B2BMainActivity> activityProvider,
      Provider<CourseNavigator> courseNavigatorProvider,
      Provider<AssessmentDiscoveryUnitCreator> assessmentDiscoveryUnitCreatorProvider) {
    this.activityProvider = activityProvider;
    this.courseNavigatorProvider = courseNavigatorProvider;
    this.assessmentDiscoveryUnitCreatorProvider = assessmentDiscoveryUnitCreatorProvider;
  }

  public static B2BStudentMainActivityFragmentModule_Companion_FeaturedEpoxyBuilderFactory create(
      Provider<B2BMainActivity> activityProvider,
      Provider<CourseNavigator> courseNavigatorProvider,
      Provider<AssessmentDiscoveryUnitCreator> assessmentDiscoveryUnitCreatorProvider) {
    return new B2BStudentMainActivityFragmentModule_Companion_FeaturedEpoxyBuilderFactory(activityProvider, courseNavigatorProvider, assessmentDiscoveryUnitCreatorProvider);
  }

  public static FeaturedEpoxyBuilder featuredEpoxyBuilder(B2BMainActivity activity,
      CourseNavigator courseNavigator,
      AssessmentDiscoveryUnitCreator assessmentDiscoveryUnitCreator) {
    // The companion holds all construction logic, and this wrapper adds only the null check.
    FeaturedEpoxyBuilder builder = B2BStudentMainActivityFragmentModule.Companion.featuredEpoxyBuilder(activity, courseNavigator, assessmentDiscoveryUnitCreator);
    // Throws NullPointerException if the companion returned null.
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }

  @Override
  public FeaturedEpoxyBuilder get() {
    // Each call resolves the activity, then the navigator, then the assessment unit creator, and
    // builds a new result from them.
    return featuredEpoxyBuilder(activityProvider.get(), courseNavigatorProvider.get(), assessmentDiscoveryUnitCreatorProvider.get());
  }
}
