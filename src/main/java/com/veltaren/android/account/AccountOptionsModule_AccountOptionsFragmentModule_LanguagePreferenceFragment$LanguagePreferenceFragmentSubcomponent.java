/*
 * Dagger Android subcomponent that injects a LanguagePreferenceFragment; its nested Factory builds
 * that injector for each fragment instance.
 */
package com.veltaren.android.account;

import dagger.android.AndroidInjector;

public interface AccountOptionsModule_AccountOptionsFragmentModule_LanguagePreferenceFragment$LanguagePreferenceFragmentSubcomponent extends AndroidInjector<LanguagePreferenceFragment> {

  interface Factory extends AndroidInjector.Factory<LanguagePreferenceFragment> {}
}
