/*
 * Pairs BadgeExploreFragment with an injector subcomponent whose nested Factory creates the
 * AndroidInjector that fills that fragment's injected members. The private constructor keeps this
 * holder from being instantiated.
 */
package com.veltaren.android.di;

import com.veltaren.android.badging.BadgeExploreFragment;
import dagger.android.AndroidInjector;

public abstract class B2BBadgingModule_BadgeCoursesFragment {
  private B2BBadgingModule_BadgeCoursesFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BadgeExploreFragmentSubcomponent.Factory builder);

  public interface BadgeExploreFragmentSubcomponent extends
      AndroidInjector<BadgeExploreFragment> {
    interface Factory extends AndroidInjector.Factory<BadgeExploreFragment> {
    }
  }
}
