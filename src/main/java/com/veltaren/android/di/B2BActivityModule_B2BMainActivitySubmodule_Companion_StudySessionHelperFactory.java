/*
 * Builds the study-session helper for the main activity from three inputs: the activity, the
 * secure preferences and the study-session data manager. The constructor and create() only store
 * the providers, so nothing is resolved until get() runs. get() then queries each provider in that
 * order and passes the values to the companion method. A null result is rejected by the not-null
 * check with a NullPointerException.
 */
package com.veltaren.android.di;

import com.veltaren.android.activity.MainActivity;
import com.veltaren.android.core.util.SecurePreferences;
import com.veltaren.android.studysession.StudySessionDataManager;
import com.veltaren.android.studysession.StudySessionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class B2BActivityModule_B2BMainActivitySubmodule_Companion_StudySessionHelperFactory implements Factory<StudySessionHelper> {
  private final Provider<MainActivity> activityProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<StudySessionDataManager> studySessionDataManagerProvider;

  public B2BActivityModule_B2BMainActivitySubmodule_Companion_StudySessionHelperFactory(
      Provider<MainActivity> activityProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<StudySessionDataManager> studySessionDataManagerProvider) {
    this.activityProvider = activityProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.studySessionDataManagerProvider = studySessionDataManagerProvider;
  }

  @Override
  public StudySessionHelper get() {
    // All three providers are queried on every call, so each get() resolves its dependencies
    // afresh and invokes the companion method again; this factory caches nothing.
    return studySessionHelper(activityProvider.get(), securePreferencesProvider.get(), studySessionDataManagerProvider.get());
  }

  public static B2BActivityModule_B2BMainActivitySubmodule_Companion_StudySessionHelperFactory create(
      Provider<MainActivity> activityProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<StudySessionDataManager> studySessionDataManagerProvider) {
    return new B2BActivityModule_B2BMainActivitySubmodule_Companion_StudySessionHelperFactory(activityProvider, securePreferencesProvider, studySessionDataManagerProvider);
  }

  public static StudySessionHelper studySessionHelper(MainActivity activity,
      SecurePreferences securePreferences, StudySessionDataManager studySessionDataManager) {
    StudySessionHelper helper = B2BActivityModule.B2BMainActivitySubmodule.Companion.studySessionHelper(activity, securePreferences, studySessionDataManager);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
