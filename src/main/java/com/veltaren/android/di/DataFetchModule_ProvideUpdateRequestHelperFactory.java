/*
 * Wraps a DataFetchModule instance as a Dagger Factory for CompletionController; get forwards to
 * the module's provides method through the static helper, which rejects a null return.
 */
package com.veltaren.android.di;

import com.veltaren.android.viewmodel.CompletionController;

import dagger.internal.Factory;

import java.util.Objects;

public final class DataFetchModule_ProvideUpdateRequestHelperFactory implements Factory<CompletionController> {
  /**
   * The module object is held for the factory's lifetime, so every get calls the same instance.
   */
  private final DataFetchModule module;

  public DataFetchModule_ProvideUpdateRequestHelperFactory(DataFetchModule module) {
    this.module = module;
  }

  public static DataFetchModule_ProvideUpdateRequestHelperFactory create(DataFetchModule module) {
    return new DataFetchModule_ProvideUpdateRequestHelperFactory(module);
  }

  public static CompletionController provideUpdateRequestHelper(DataFetchModule instance) {
    CompletionController helper = instance.provideUpdateRequestHelper();
    Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  @Override
  public CompletionController get(){
    return provideUpdateRequestHelper(module);
  }
}
