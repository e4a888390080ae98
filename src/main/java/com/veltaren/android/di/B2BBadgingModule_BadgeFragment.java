/*
 * Pairs BadgeScreenFragment with an injector subcomponent whose nested Factory creates the
 * AndroidInjector for that fragment. The class only holds these declarations and cannot be
 * instantiated.
 */
package com.veltaren.android.di;

import com.veltaren.android.badging.BadgeScreenFragment;
import dagger.android.AndroidInjector;

public abstract class B2BBadgingModule_BadgeFragment {
  private B2BBadgingModule_BadgeFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BadgeScreenFragmentSubcomponent.Factory builder);

  public interface BadgeScreenFragmentSubcomponent extends
      AndroidInjector<BadgeScreenFragment> {
    interface Factory extends AndroidInjector.Factory<BadgeScreenFragment> {
    }
  }
}
