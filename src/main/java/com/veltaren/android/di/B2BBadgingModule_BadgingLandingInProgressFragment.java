/*
 * Pairs BadgeLandingInProgressFragment with an injector subcomponent whose nested Factory creates
 * the AndroidInjector that fills that fragment's members. The private constructor means the class
 * serves only as a container for these declarations.
 */
package com.veltaren.android.di;

import com.veltaren.android.badging.BadgeLandingInProgressFragment;
import dagger.android.AndroidInjector;

public abstract class B2BBadgingModule_BadgingLandingInProgressFragment {
  private B2BBadgingModule_BadgingLandingInProgressFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BadgeLandingInProgressFragmentSubcomponent.Factory builder);

  public interface BadgeLandingInProgressFragmentSubcomponent extends
      AndroidInjector<BadgeLandingInProgressFragment> {
    interface Factory extends AndroidInjector.Factory<BadgeLandingInProgressFragment> {
    }
  }
}
