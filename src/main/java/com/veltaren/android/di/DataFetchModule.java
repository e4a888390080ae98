/*
 * Binds CompletionController to DataFetchUpdateRequestHelper; the provides method builds a fresh
 * helper on every call and keeps no instance.
 */
package com.veltaren.android.di;

import com.veltaren.android.viewmodel.coursetaking.datafetching.DataFetchUpdateRequestHelper;
import com.veltaren.android.viewmodel.CompletionController;

import dagger.Module;
import dagger.Provides;

@Module
public class DataFetchModule {

  @Provides
  public CompletionController provideUpdateRequestHelper(){

    return new DataFetchUpdateRequestHelper();
  }
}
