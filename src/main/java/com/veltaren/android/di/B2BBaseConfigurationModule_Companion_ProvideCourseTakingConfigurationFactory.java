/*
 * Builds the course-taking configuration from the user manager. get() resolves the user manager
 * and passes it to the module companion, and the static method does the same for callers that
 * already hold one. The result must be non-null, or a NullPointerException is thrown.
 */
package com.veltaren.android.di;

import com.veltaren.android.interfaces.CourseTakingConfiguration;
import com.veltaren.android.user.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BBaseConfigurationModule_Companion_ProvideCourseTakingConfigurationFactory implements Factory<CourseTakingConfiguration> {
  private final Provider<UserManager> userManagerProvider;

  public B2BBaseConfigurationModule_Companion_ProvideCourseTakingConfigurationFactory(
      Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CourseTakingConfiguration get() {
    // The user manager is fetched on every call, so the configuration is built from whichever
    // instance the graph supplies at that moment.
    return provideCourseTakingConfiguration(userManagerProvider.get());
  }

  public static B2BBaseConfigurationModule_Companion_ProvideCourseTakingConfigurationFactory create(
      Provider<UserManager> userManagerProvider) {
    return new B2BBaseConfigurationModule_Companion_ProvideCourseTakingConfigurationFactory(userManagerProvider);
  }

  public static CourseTakingConfiguration provideCourseTakingConfiguration(
      UserManager userManager) {
    CourseTakingConfiguration configuration = B2BBaseConfigurationModule.Companion.provideCourseTakingConfiguration(userManager);
    Preconditions.checkNotNullFromProvides(configuration);
    return configuration;
  }
}
